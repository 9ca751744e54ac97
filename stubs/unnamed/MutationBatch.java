// Stand-in for Firestore's batch of mutations: its id and the keys of the documents it changes.
package unnamed;

import java.util.Set;

public class MutationBatch {
    public final int batchId;
    public final Set<Object> keys;

    public MutationBatch(int batchId, Set<Object> keys) {
        this.batchId = batchId;
        this.keys = keys;
    }

    public Set<Object> getKeys() {
        return keys;
    }
}
