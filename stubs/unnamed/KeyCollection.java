// Stand-in for Firestore's immutable sorted set of document keys.
package unnamed;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class KeyCollection implements Iterable<Object> {
    public final Set<Object> keys;

    public KeyCollection(Set<Object> keys) {
        // Sorted by toString, not Firestore's key comparator.
        this.keys = new TreeSet<>((left, right) -> left.toString().compareTo(right.toString()));
        this.keys.addAll(keys);
    }

    @Override
    public Iterator<Object> iterator() {
        return new KeySetIterator(keys.iterator());
    }
}
