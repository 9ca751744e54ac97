// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ItemOrdering implements java.util.Comparator {
    public int compare(Object a, Object b) {
        return 0;
    }
    public ItemOrdering reverse() {
        return null;
    }
}
