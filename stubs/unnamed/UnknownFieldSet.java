// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class UnknownFieldSet {
    public boolean mutable;
    public static Object DEFAULT_INSTANCE;
    public int memoizedSize;
    public int count;
    public int[] tags;
    public Object[] values;
    public static UnknownFieldSet newInstance() {
        return null;
    }
}
