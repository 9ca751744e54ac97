// Stand-in for a piece of the Kotlin standard library: the index-ordered hash map.
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

public class IndexedHashMap extends AbstractMap {
    public int modCount;
    public int end;

    public Object[] keys() {
        return null;
    }

    public Object[] elements() {
        return null;
    }

    public Set entrySet() {
        return null;
    }
}
