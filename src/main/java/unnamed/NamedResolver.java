/*
 * Looks up entries by name across three maps and a delegate resolver obtained from the provider. A
 * direct hit is returned as stored for any kind. Other hits are wrapped with a tag that records
 * whether they came from the raw map or from a fallback path.
 */
package unnamed;

import java.util.Map;

public final class NamedResolver implements EntryResolver {
    public final Map directEntries;
    public final Map fallbackEntries;
    public final Map rawEntries;
    public final ContextProvider provider;
    public final WorkerConfiguration config;

    public NamedResolver(Map map, Map map2, Map map3, ContextProvider provider, WorkerConfiguration config) {
        this.directEntries = map;
        this.fallbackEntries = map2;
        this.rawEntries = map3;
        this.provider = provider;
        this.config = config;
    }

    @Override // unnamed.EntryResolver
    public final ResolvedEntry resolve(int i, String str) {
        ResolvedEntry resolvedEntry2 = (ResolvedEntry) this.directEntries.get(str);
        if (resolvedEntry2 != null) {
            return resolvedEntry2;
        }
        ResolvedEntry resolvedEntry3;
        // Only kinds 1 and 4 go past the direct map; every other kind yields null when the direct
        // map misses.
        if (i != 1) {
            if (i != 4) {
                return null;
            }
            ProviderEntry resolvedEntry = (ProviderEntry) this.rawEntries.get(str);
            if (resolvedEntry != null) {
                return new WrappedEntry(resolvedEntry, ResolutionSource.RAW);
            }
            resolvedEntry3 = (ResolvedEntry) this.fallbackEntries.get(str);
            if (resolvedEntry3 == null) {
                return null;
            }
        } else {
            // Kind 1 delegates only while the configuration has a tracer, and the delegate's
            // result is tagged FALLBACK, the same as a hit in the fallback map.
            if (this.config.tracer == null) {
                return null;
            }
            resolvedEntry3 = ((EntryResolver) this.provider.get()).resolve(i, str);
            if (resolvedEntry3 == null) {
                return null;
            }
        }
        return new WrappedEntry(resolvedEntry3, ResolutionSource.FALLBACK);
    }
}
