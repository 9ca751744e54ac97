// Stand-in for a piece of Glide.
package unnamed;

import android.util.Config;

public class BitmapKeyFormat {
    public static Object describe(int intValue, Config config) {
        return null;
    }
}
