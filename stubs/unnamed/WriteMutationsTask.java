// Stand-in for Firestore's local write of a mutation batch: the cache, the keys, the mutations and their time.
package unnamed;

import java.util.List;
import java.util.Set;

public class WriteMutationsTask {
    public final LocalCache cache;
    public final Set<Object> keys;
    public final List<Object> mutations;
    public final FirestoreTimestamp time;

    public WriteMutationsTask(LocalCache cache, Set<Object> keys, List<Object> mutations, FirestoreTimestamp time) {
        this.cache = cache;
        this.keys = keys;
        this.mutations = mutations;
        this.time = time;
    }
}
