// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class PatternConfig {
    public int stackCapacity;
    public int slotCount;
    public Object nodes;
}
