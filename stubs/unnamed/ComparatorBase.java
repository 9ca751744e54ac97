// Stand-in for a piece of a bundled library.
package unnamed;

public class ComparatorBase {
    public int iValue;

    public ComparatorBase(int iValue) {
        this.iValue = iValue;
    }

    public int compare(Object left, Object right) {
        return 0;
    }
}
