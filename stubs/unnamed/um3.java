// Stand-in for Firestore's patch mutation.
package unnamed;

public class um3 extends pc3 {
    public um3(DocumentKey key) {
        super(key);
    }
}
