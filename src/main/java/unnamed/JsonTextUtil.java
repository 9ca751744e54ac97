package unnamed;

import org.json.JSONObject;

/** Appends a JSON field, or its fallback, then a separator. */
public final class JsonTextUtil {
    public static void appendOptString(JSONObject object, String key, String fallback, StringBuilder builder, String suffix) {
        builder.append(object.optString(key, fallback));
        builder.append(suffix);
    }
}
