// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.util.List;

import android.util.Config;
import java.util.Set;

public class ObjectUtil {
    public static char[] CHAR_TABLE;
    public static boolean equal(Object a, Object b) {
        return false;
    }
    public static List snapshot(Set set) {
        return null;
    }
    public static void checkMainThread() {
    }
    /**
     * Always false here, even when both classes are the same.
     */
    public static boolean areEqual(Class type, Class type1) {
        return false;
    }
    public static int hash(int intValue, DigestKey digestKey) {
        return 0;
    }
}
