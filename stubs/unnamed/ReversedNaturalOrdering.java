// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ReversedNaturalOrdering implements java.util.Comparator {
    public int compare(Object a, Object b) {
        return 0;
    }
    public static ReversedNaturalOrdering INSTANCE;
}
