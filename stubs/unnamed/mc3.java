// Stand-in for Firestore's mutable document: its key and read time.
package unnamed;

public class mc3 {
    public final DocumentKey key;
    public final qp4 readTime;

    public mc3(DocumentKey key, qp4 readTime) {
        this.key = key;
        this.a = key;
        this.readTime = readTime;
    }

    /** A missing document with the key. */
    public static mc3 f(DocumentKey key) {
        return new mc3(key, new qp4(0L, 0));
    }
    // The document's data, and its key under the name the view changes read.
    public Object e = new java.util.HashMap<>();
    public final DocumentKey a;
}
