// Stand-in for a piece of Guava's immutable collections: the immutable map behind a multimap.
package unnamed;

public class FrozenMap {
    public FixedSet entrySet() {
        return null;
    }
}
