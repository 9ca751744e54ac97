package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Argument checks of the bundled Play services and collection code, and the Educational Center's
 * offline library: one JSON record per saved page (pageId, title, contentType, fileName,
 * localPath ...) in the "tellalin_education_offline" preferences, stored under
 * offlineKey(context, "item_", pageId).
 */
public final class Preconditions {
    public static final String OFFLINE_PREFS = "tellalin_education_offline";

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    public static int checkNonnegative(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }

    public static Object[] checkNonNullElements(Object[] elements, int size) {
        for (int i = 0; i < size; i++) {
            if (elements[i] == null) throw new NullPointerException("at index " + i);
        }
        return elements;
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    // Hands the playback state and the two track labels to a session request before it is sent.
    public static void populate(Object request, Object state, String first, String second) {
    }

    // Hands the editing state and the two track labels to a metrics session before it is built.
    public static void update(Object session, Object state, String first, String second) {
    }

    /**
     * The preference key of a saved page: the prefix ("item_" for the record, "pdf_" for reader
     * data), the signed-in user's id and the page id, so accounts on one device stay apart.
     */
    public static String offlineKey(Context context, String prefix, String pageId) {
        String userId = new SessionStore2(context.getApplicationContext(), 0).getString("userId");
        return prefix + userId + "_" + pageId;
    }

    // The saved record of the page, or null when the page is not saved on this device.
    public static JSONObject offlineRecord(Context context, String pageId) {
        if (TextUtils.isEmpty(pageId)) return null;
        String text = context.getSharedPreferences(OFFLINE_PREFS, Context.MODE_PRIVATE)
                .getString(offlineKey(context, "item_", pageId), null);
        if (text == null) return null;
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject findPage(Context context, String pageId) {
        return offlineRecord(context, pageId);
    }

    // Every record the signed-in user saved on this device.
    public static ArrayList offlineItems(Context context) {
        ArrayList items = new ArrayList();
        SharedPreferences prefs = context.getSharedPreferences(OFFLINE_PREFS, Context.MODE_PRIVATE);
        String prefix = offlineKey(context, "item_", "");
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (!entry.getKey().startsWith(prefix) || !(entry.getValue() instanceof String)) continue;
            try {
                items.add(new JSONObject((String) entry.getValue()));
            } catch (Exception ignored) {
            }
        }
        return items;
    }
}
