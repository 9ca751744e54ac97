// Stand-in for AndroidX SavedState's SavedStateRegistry, as providers register with it.
package unnamed;

import java.util.LinkedHashMap;

public class RegistryOwner {
    public final LinkedHashMap<String, SavedStateProvider2> providers = new LinkedHashMap<>();

    public void registerSavedStateProvider(String key, SavedStateProvider2 provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }
}
