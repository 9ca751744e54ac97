// Stand-in for a bundled security provider that looks its services up and keeps them in a cache.
package unnamed;

import java.security.Provider;
import java.util.HashMap;
import java.util.Map;

public class CachingProvider extends Provider {
    public final Map<String, Provider.Service> serviceCache = new HashMap<>();

    public CachingProvider(String name) {
        super(name, 1.0, name);
    }

    public static Provider.Service findService(CachingProvider provider, String type, String algorithm) {
        return provider.getService(type, algorithm);
    }

    public static void putServiceEntry(CachingProvider provider, Provider.Service service) {
        provider.putService(service);
    }
}
