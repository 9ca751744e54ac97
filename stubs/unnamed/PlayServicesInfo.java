// Stand-in for a piece of Guava.
package unnamed;

import android.content.Context;

public class PlayServicesInfo {
    public static Object INSTANCE;
    public static long getApkVersion(Context context) {
        return 0;
    }
}
