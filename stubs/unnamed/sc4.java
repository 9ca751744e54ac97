// Stand-in for a Firestore lambda that reads overlay rows, remembering the last batch id, collection path and document id.
package unnamed;

import java.util.HashMap;

public class sc4 {
    public final ik9 cache;
    public final int[] lastBatchId;
    public final String[] lastCollectionPath;
    public final String[] lastDocumentId;
    public final ks queue;
    public final HashMap<Object, Object> overlays;

    public sc4(ik9 cache, int[] lastBatchId, String[] lastCollectionPath, String[] lastDocumentId, ks queue, HashMap<Object, Object> overlays) {
        this.cache = cache;
        this.lastBatchId = lastBatchId;
        this.lastCollectionPath = lastCollectionPath;
        this.lastDocumentId = lastDocumentId;
        this.queue = queue;
        this.overlays = overlays;
    }
}
