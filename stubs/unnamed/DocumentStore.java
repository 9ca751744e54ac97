// Stand-in for Firestore's local store: its targets, caches and persistence.
package unnamed;

import android.util.SparseArray;

public class DocumentStore {
    /** Persist a target's data at least every five minutes of snapshot time. */
    private static final long RESUME_TOKEN_MAX_AGE_SECONDS = 300L;

    public final Object targetDataById = new SparseArray<TargetRecord>();
    public Object targetCache;
    public Object persistence;
    public Object remoteDocuments;
    public Object localDocuments;

    /** True when the new target data must be written: a first resume token, an old one, or changed documents. */
    public static boolean shouldPersist(TargetRecord oldData, TargetRecord newData, TargetUpdate change) {
        if (isEmpty(oldData.resumeToken)) return true;
        long elapsed = newData.snapshotVersion.seconds - oldData.snapshotVersion.seconds;
        if (elapsed >= RESUME_TOKEN_MAX_AGE_SECONDS) return true;
        if (change == null) return false;
        return change.addedDocuments.keys.size() + change.removedDocuments.keys.size() > 0;
    }

    private static boolean isEmpty(Object token) {
        if (token instanceof ByteBlob) return ((ByteBlob) token).isEmpty();
        return !(token instanceof LiteralBlob) || ((LiteralBlob) token).isEmpty();
    }
}
