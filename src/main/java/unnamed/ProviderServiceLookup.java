/*
 * Runs as a PrivilegedAction to look up a service in a CachingProvider. On success it caches the
 * service under the given name and registers it again under its type and algorithm key.
 */
package unnamed;

import java.security.PrivilegedAction;
import java.security.Provider;

public final class ProviderServiceLookup implements PrivilegedAction {
    public final String algorithm;
    public final CachingProvider registry;
    public final String serviceType;

    public final String providerName;

    public ProviderServiceLookup(CachingProvider registry, String serviceType, String algorithm, String className) {
        this.registry = registry;
        this.serviceType = serviceType;
        this.algorithm = algorithm;
        this.providerName = className;
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        Provider.Service service = CachingProvider.findService(this.registry, this.serviceType, this.algorithm);
        // A missing service, or one with no class name, returns null and leaves the cache and
        // registry untouched.
        if (service == null || service.getClassName() == null) {
            return null;
        }
        this.registry.serviceCache.put(this.providerName, service);
        CachingProvider registry = this.registry;
        // Drops the old "type.algorithm" entry, e.g. "Cipher.AES", before putServiceEntry adds the
        // service back.
        registry.remove(service.getType() + "." + service.getAlgorithm());
        CachingProvider.putServiceEntry(this.registry, service);
        return service;
    }
}
