// Stand-in for Firestore's mutation waiting to be written: key is its document.
package unnamed;

public class PendingMutation {
    public final Object key;

    public PendingMutation(Object key) {
        this.key = key;
    }
}
