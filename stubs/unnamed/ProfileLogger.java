// Stands in for the profile installer's error reporting, under a renamed name.
package unnamed;

import android.util.Log;

public final class ProfileLogger {
    public static void error(String message) {
        Log.e("ProfileInstaller", message);
    }
}
