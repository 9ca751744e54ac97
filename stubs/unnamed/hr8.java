// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.util.List;

public class hr8 {
    public static hr8 r(List list) {
        return null;
    }

    public static ListFactory FACTORY;

    public static hr8 wrapArray(Object[] objectArray, int intValue) {
        return null;
    }

    public static Object n(String text) {
        return null;
    }

    public boolean isEmpty() {
        return false;
    }

    public Object size() {
        return null;
    }

    public Object get(int intValue) {
        return null;
    }
}
