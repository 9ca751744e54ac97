// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.util.List;

public class ListUtil {
    public static HdmiState of(MediaEntry mediaEntry) {
        return new HdmiState(mediaEntry);
    }
    // A reversed copy of the list.
    public static List reverse(List list) {
        java.util.ArrayList copy = new java.util.ArrayList(list);
        java.util.Collections.reverse(copy);
        return copy;
    }
}
