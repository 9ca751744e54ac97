// Stand-in for a piece of Guava's immutable collections: the immutable map behind a multimap.
package unnamed;

import java.util.AbstractMap;

public abstract class FrozenMap extends AbstractMap {
    public abstract FixedSet entrySet();
}
