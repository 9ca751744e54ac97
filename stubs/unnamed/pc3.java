// Stand-in for Firestore's mutation: a is the document key.
package unnamed;

public class pc3 {
    public final DocumentKey a;

    public pc3(DocumentKey key) {
        this.a = key;
    }
}
