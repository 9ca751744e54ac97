// Stand-in for Firestore's overlay: largest batch id (a) and mutation (b).
package unnamed;

public class bp {
    public final int a;
    public final pc3 b;

    public bp(int largestBatchId, pc3 mutation) {
        this.a = largestBatchId;
        this.b = mutation;
    }
}
