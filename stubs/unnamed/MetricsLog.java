// Stands in for media3's Log helper, under its renamed name.
package unnamed;

import android.util.Log;

public final class MetricsLog {
    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
