// Stand-in for a piece of Guava.
package unnamed;

public class ImmutableArrayMap {
    public Object size;

    public Object[] keysAndValues;
}
