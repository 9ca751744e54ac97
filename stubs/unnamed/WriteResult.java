// Stand-in for Firestore's local write result: the batch id and the changed documents.
package unnamed;

public class WriteResult {
    public final int batchId;
    public final Object changes;

    public WriteResult(int batchId, Object changes) {
        this.batchId = batchId;
        this.changes = changes;
    }
}
