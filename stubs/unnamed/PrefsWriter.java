// Stands in for Firebase Messaging's preference-backed queue: entries joined by a separator.
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class PrefsWriter {
    public final SharedPreferences prefs;
    public final String key;
    public final String separator;
    public final ArrayDeque<String> entries = new ArrayDeque<>();

    public PrefsWriter(SharedPreferences prefs, String key, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
