// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class OrderComparator {
    public int compare(Object object0, Object object1) {
        return 0;
    }
}
