// Stand-in for Firestore's local documents result: batch id (a) and documents (b).
package unnamed;

public class rt2 {
    public final int a;
    public final wf2 b;

    public rt2(int batchId, wf2 documents) {
        this.a = batchId;
        this.b = documents;
    }

    public static rt2 a(int batchId, wf2 documents) {
        return new rt2(batchId, documents);
    }
}
