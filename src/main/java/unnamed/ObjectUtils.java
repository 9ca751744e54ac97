package unnamed;

import android.text.TextUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    // The item's public checkout link, trimmed; empty when it has none.
    public static String buildShareUrl(String kind, String publicUrl, JSONObject item) {
        return TextUtils.isEmpty(publicUrl) ? "" : publicUrl.trim();
    }
}
