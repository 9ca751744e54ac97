package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Read access to the wallet session file for the radio player; a missing value reads as "". */
public final class PlayerPrefs2 {
    public final SharedPreferences preferences;

    public PlayerPrefs2(Context context, int mode) {
        this.preferences = context.getSharedPreferences(SessionStore2.PREFS_NAME, mode);
    }

    public final String getString(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }
}
