package unnamed;

import java.util.function.ToLongFunction;

import org.json.JSONObject;

/** The creation time of a chat message, for sorting oldest first. */
public final class CreatedAtExtractor implements ToLongFunction<Object> {
    @Override
    public final long applyAsLong(Object message) {
        return ((JSONObject) message).optLong("createdAtMs", 0L);
    }
}
