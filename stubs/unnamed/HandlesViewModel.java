// Stand-in for AndroidX Lifecycle's SavedStateHandlesVM.
package unnamed;

import java.util.LinkedHashMap;

public class HandlesViewModel {
    // Saved state handles by key.
    public final LinkedHashMap handles = new LinkedHashMap();
}
