package unnamed;

import org.json.JSONObject;

/** Turns a name and its JSON configuration into a {@link ParseResult}. */
public interface JsonResponseParser {
  /**
   * Implementations may throw when no result can be built for the name.
   */
  ParseResult parse(String name, JSONObject json) throws MediationException;
}
