// Stand-in for Firestore's immutable sorted map of documents.
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps insertion order, unlike Firestore's map, which sorts by key.
 */
public class wf2 implements Iterable<Map.Entry<Object, Object>> {
    public final Map<Object, Object> map;

    public wf2(Map<Object, Object> map) {
        this.map = new LinkedHashMap<>(map);
    }

    public int size() {
        return map.size();
    }

    @Override
    public Iterator<Map.Entry<Object, Object>> iterator() {
        return map.entrySet().iterator();
    }
}
