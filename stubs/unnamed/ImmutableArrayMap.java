// Stand-in for a piece of Guava.
package unnamed;

public class ImmutableArrayMap {
    public int size;

    public Object[] keysAndValues;
}
