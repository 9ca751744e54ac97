// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.util.List;

public class ListUtil {
    public static HdmiState of(MediaEntry mediaEntry) {
        return null;
    }
    public static List reverse(List list) {
        return null;
    }
}
