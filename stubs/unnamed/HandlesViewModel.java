// Stand-in for AndroidX Lifecycle's SavedStateHandlesVM.
package unnamed;

import java.util.LinkedHashMap;

public class HandlesViewModel {
    public final LinkedHashMap<String, StateHandle> handles = new LinkedHashMap<>();
}
