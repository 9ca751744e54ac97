// Stand-in for Firestore's mutation: a is the document key.
package unnamed;

public class pc3 {
    public final z61 a;

    public pc3(z61 key) {
        this.a = key;
    }
}
