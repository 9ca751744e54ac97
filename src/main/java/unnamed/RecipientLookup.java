package unnamed;

import org.json.JSONObject;

public final class RecipientLookup {
    // The item's public checkout link, as ObjectUtils.buildShareUrl gives it.
    public static String buildShareLink(String kind, String publicUrl, JSONObject item) {
        return ObjectUtils.buildShareUrl(kind, publicUrl, item);
    }
}
