/*
 * Loads an adapter for the class name and config from the source. It returns that adapter, a fresh
 * ResponseInfo and the name together as a ParseResult.
 */
package unnamed;

import org.json.JSONObject;

/** Builds a {@link ParseResult} from what the source loads for a name. */
public final class JsonResponseHandler implements JsonResponseParser {

  public final ResponseSource source;

  public JsonResponseHandler(ResponseSource source) {
    this.source = source;
  }

  @Override
  public final ParseResult parse(String adNetworkClassName, JSONObject config)
      throws MediationException {
    // A MediationException from the source propagates unchanged to the caller.
    MediationAdapterWrapper adNetworkAdapter = source.load(adNetworkClassName, config);
    ResponseInfo responseInfo = new ResponseInfo();
    return new ParseResult(adNetworkAdapter, responseInfo, adNetworkClassName);
  }
}
