// Stand-in for Firestore's index manager; the in-memory store keeps no field indexes.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.PriorityQueue;

public class ad4 {
    /** The database holding the indexes. */
    public fd4 a;
    /** The user id. */
    public String c;
    /** The indexes waiting to be backfilled. */
    public final PriorityQueue<no> g = new PriorityQueue<>((left, right) -> Long.compare(left.d.a, right.d.a));
    /** True once started. */
    public boolean h;
    /** The last index sequence number. */
    public long j;

    /** The indexes of a collection group. */
    public Collection<no> e(String collectionGroup) {
        return new ArrayList<>();
    }

    /** The smallest offset of the indexes. */
    public static oo f(Collection<no> indexes) {
        oo smallest = null;
        for (no index : indexes) {
            if (smallest == null || index.d.b.a(smallest) < 0) smallest = index.d.b;
        }
        return smallest;
    }

    /** The parent paths of a collection group. */
    public List<s64> c(String collectionGroup) {
        return new ArrayList<>();
    }

    /** Updates the index entries of the documents. */
    public void i(wf2 documents) {
    }

    /** Stores the index. */
    public void h(no index) {
    }
}
