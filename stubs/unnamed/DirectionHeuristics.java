// Stand-in for a piece of AndroidX: the text direction rules.
package unnamed;

public class DirectionHeuristics {
    public static final DirectionHeuristic FIRST_STRONG = new DirectionHeuristic(0);

    public static final DirectionHeuristic LTR = new DirectionHeuristic(1);

    public static final DirectionHeuristic RTL = new DirectionHeuristic(2);
}
