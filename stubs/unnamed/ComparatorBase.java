// Stand-in for a piece of a bundled library.
package unnamed;

public class ComparatorBase {
    public int intValue;

    public ComparatorBase(int intValue) {
        this.intValue = intValue;
    }

    public int compare(Object left, Object right) {
        return 0;
    }
}
