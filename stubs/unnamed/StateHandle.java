// Stand-in for AndroidX Lifecycle's SavedStateHandle.
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public class StateHandle {
    public final LinkedHashMap<String, Object> regular = new LinkedHashMap<>();
    // Saves the values as a bundle of keys and values.
    public final SavedStateProvider2 savedStateProvider = () -> {
        Bundle bundle = new Bundle();
        java.util.ArrayList<String> keys = new java.util.ArrayList<>(regular.keySet());
        java.util.ArrayList<Object> values = new java.util.ArrayList<>(regular.values());
        if (!keys.isEmpty()) {
            bundle.putStringArrayList("keys", keys);
            bundle.putSerializable("values", values);
        }
        return bundle;
    };
}
