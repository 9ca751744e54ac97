/*
 * Saves and restores the bundles of the saved-state handles held in a lazily created
 * HandlesViewModel. restoreState fetches the state stored in the registry under a fixed key and
 * merges it over anything already held. saveState writes that restored state plus each handle's
 * current non-empty bundle under its key, then clears the restored flag so the next restoreState
 * merges again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SavedStateHandleBundler implements SavedStateProvider2 {
    public final StateRegistry registry;
    public final LazyValue handlesLazy;

    public boolean restored;
    public Bundle restoredBundle;

    public SavedStateHandleBundler(StateRegistry registry, ModelStoreOwner owner) {
        Objects.requireNonNull(registry);
        this.registry = registry;
        HandlesInitializer initializer = new HandlesInitializer(owner, 2);
        handlesLazy = new LazyValue(initializer);
    }

    @Override
    public final Bundle saveState() {
        Bundle out = new Bundle();
        Bundle restoredState = restoredBundle;
        if (restoredState != null) {
            out.putAll(restoredState);
        }
        // Handle bundles are put after the restored copy, so a live handle replaces an older entry
        // with the same key. Handles whose bundle equals Bundle.EMPTY add nothing.
        for (Map.Entry entry : (Set<Map.Entry>) ((HandlesViewModel) handlesLazy.getValue()).handles.entrySet()) {
            String key = (String) entry.getKey();
            Bundle stateBundler = ((StateHandle) entry.getValue()).savedStateProvider.saveState();
            if (!ParcelWriter.areEqual(stateBundler, Bundle.EMPTY)) {
                out.putBundle(key, stateBundler);
            }
        }
        restored = false;
        return out;
    }

    public final void restoreState() {
        if (this.restored) return;

        Bundle consumedState =
                this.registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle mergedState = new Bundle();
        Bundle originalState = this.restoredBundle;
        if (originalState != null) {
            mergedState.putAll(originalState);
        }

        if (consumedState != null) {
            // Keys from the registry overwrite earlier keys of the same name.
            mergedState.putAll(consumedState);
        }

        this.restoredBundle = mergedState;
        this.restored = true;
        HandlesViewModel handlesProvider = (HandlesViewModel) this.handlesLazy.getValue();
    }
}
