package unnamed;

import org.json.JSONObject;

public final class ShareLinkUtil {
    // The item's public checkout link, as ObjectUtils.buildShareUrl gives it.
    public static String buildShareUrl(String kind, String publicUrl, JSONObject item) {
        return ObjectUtils.buildShareUrl(kind, publicUrl, item);
    }
}
