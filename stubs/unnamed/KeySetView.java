// Stand-in for a piece of Guava: the key set of a map-backed multimap.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class KeySetView extends AbstractSet {
    public ValueMultimap multimap;
    public MapBackedMultimap owner;
    public Map map;

    public KeySetView(MapBackedMultimap owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    public Iterator iterator() {
        return null;
    }

    public int size() {
        return 0;
    }
}
