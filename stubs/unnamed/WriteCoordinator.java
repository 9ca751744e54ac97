// Stand-in for Firestore's sync engine: local store, remote store, current user and the write callbacks of each user.
package unnamed;

import java.util.HashMap;

public class WriteCoordinator {
    public Object localCache;
    public Object remoteSync;
    public Object currentUser;
    public final Object userCallbacks = new HashMap<>();

    /** Checks that a listener is set before the method runs. */
    public void assertListening(String method) {
    }

    /** Tells the views about changed documents. */
    public void emitChanges(Object changes, Object remoteEvent) {
    }
}
