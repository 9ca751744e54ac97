package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in wallet session (token, user id, name, flags), kept in the app's
 * "chatAppPreference" file that the messaging service and the chat sync read as well.
 * A missing string reads as "", a missing flag as false.
 */
public final class SessionStore2 {
    public static final String PREFS_NAME = "chatAppPreference";

    public final SharedPreferences preferences;

    public SessionStore2(Context context, int mode) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, mode);
    }

    public final String getString(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    public final String get(String key) {
        return getString(key);
    }

    public final String getValue(String key) {
        return getString(key);
    }

    public final String read(String key) {
        return getString(key);
    }

    public final boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public final void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public final void put(String key, String value) {
        putString(key, value);
    }

    public final void save(String key, String value) {
        putString(key, value);
    }

    public final void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public final void clear() {
        preferences.edit().clear().apply();
    }
}
