// Stand-in for a piece of a bundled library.
package unnamed;

public class DirectionHeuristics {
    public static DirectionHeuristic FIRST_STRONG;

    public static DirectionHeuristic LTR;

    public static Object RTL;
}
