// Stand-in for a piece of a bundled library.
package unnamed;

public class DirectionHeuristic {
    public Object isRtl(CharSequence charSequence, int intValue) {
        return null;
    }
}
