/*
 * Saved-state provider with two kinds. Kind 1 registers itself on a RegistryOwner and saves the
 * class names gathered in its LinkedHashSet. Kind 0 wraps a BaseActivity and saves an empty
 * bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class RestartStateProvider implements SavedStateProvider2 {
    public final int kind;
    public final Object state;

    public RestartStateProvider(RegistryOwner registryOwner) {
        this.kind = 1;
        this.state = new LinkedHashSet();
        // Registration comes last, after kind and the set are assigned, so a save triggered by
        // registering sees both.
        registryOwner.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override // unnamed.SavedStateProvider2
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                Object activity = this.state;
                ((BaseActivity) activity).getDelegate().getClass();
                return bundle;
            default:
                Bundle restoreBundle = new Bundle();
                // The set is copied into an ArrayList for the bundle, keeping the order in which
                // names were added.
                restoreBundle.putStringArrayList("classes_to_restore", new ArrayList<>((LinkedHashSet) this.state));
                return restoreBundle;
        }
    }

    public RestartStateProvider(BaseActivity baseActivity) {
        this.kind = 0;
        this.state = baseActivity;
    }
}
