// Stand-in for AndroidX Collection ArraySet.
package unnamed;

import java.util.ArrayList;

public class CompactSet<E> {
    public final ArrayList<E> items = new ArrayList<>();

    public boolean add(E item) {
        // Linear scan; ArraySet binary-searches its sorted hashes.
        if (items.contains(item)) {
            return false;
        }
        return items.add(item);
    }

    public boolean remove(E item) {
        return items.remove(item);
    }

    public int size() {
        return items.size();
    }
}
