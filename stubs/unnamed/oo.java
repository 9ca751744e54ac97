// Stand-in for Firestore's index offset: read time (a), document key (b), largest batch id (c).
package unnamed;

public class oo {
    /** Orders documents by their offset. */
    public static final wb e = (left, right) -> b((mc3) left).a(b((mc3) right));

    public final qp4 a;
    public final DocumentKey b;
    public final int c;

    public oo(qp4 readTime, DocumentKey key, int largestBatchId) {
        this.a = readTime;
        this.b = key;
        this.c = largestBatchId;
    }

    /** The offset of a document. */
    public static oo b(mc3 document) {
        return new oo(document.readTime, document.key, -1);
    }

    public int a(oo other) {
        int result = Long.compare(a.a.a, other.a.a.a);
        if (result == 0) result = Integer.compare(a.a.b, other.a.a.b);
        if (result == 0) result = b.path.path.compareTo(other.b.path.path);
        return result != 0 ? result : Integer.compare(c, other.c);
    }
}
