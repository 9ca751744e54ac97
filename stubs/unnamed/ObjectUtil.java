// Stand-in for a piece of ExoPlayer.
package unnamed;

import android.util.Config;
import java.util.Set;

public class ObjectUtil {
    public static char[] CHAR_TABLE;
    public static Object equal(Config config, Config config1) {
        return null;
    }
    public static Object snapshot(Set set) {
        return null;
    }
    public static void checkMainThread() {
    }
    public static boolean areEqual(Class type, Class type1) {
        return false;
    }
}
