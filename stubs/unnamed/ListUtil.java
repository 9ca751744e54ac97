// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.util.List;

public class ListUtil {
    public static Object of(MediaEntry mediaEntry) {
        return null;
    }
    public static Object reverse(List list) {
        return null;
    }
}
