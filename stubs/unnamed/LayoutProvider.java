// Stand-in for a piece of Guava.
package unnamed;

public interface LayoutProvider {
    ImmutableItems buildLayout(int index, Scene scene, int[] layoutPositions);
}
