// Stand-in for Firestore's remote store; the in-memory store has no server to send writes to.
package unnamed;

public class RemoteSync {
    public void pumpWrites() {
    }
}
