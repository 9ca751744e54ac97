// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();
}
