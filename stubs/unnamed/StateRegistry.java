// Stand-in for AndroidX SavedState's SavedStateRegistry, as state is restored from it.
package unnamed;

import android.os.Bundle;

public class StateRegistry extends RegistryOwner {
    public Bundle restoredState;

    /** Hands out the state saved under the key once, then forgets it. */
    public Bundle consumeRestoredState(String key) {
        if (restoredState == null) {
            return null;
        }
        Bundle result = restoredState.getBundle(key);
        restoredState.remove(key);
        if (restoredState.isEmpty()) {
            restoredState = null;
        }
        return result;
    }
}
