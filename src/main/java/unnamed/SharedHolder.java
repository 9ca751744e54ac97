/*
 * Singleton provider: INSTANCE wraps a new CacheStore in a LazyHolder, get returns its value as a
 * CacheStore, and init reads that value once and discards it.
 */
package unnamed;

public final class SharedHolder implements Provider2 {
    public SharedHolder() {
        LazyHolder holder = new LazyHolder(new CacheStore());

        this.lazyStore = holder;
    }

    public static void init() {
        CacheStore _init = (CacheStore) INSTANCE.lazyStore.value;
    }

    public final LazyHolder lazyStore;

    public static final SharedHolder INSTANCE = new SharedHolder();

    @Override
    public Object get() {
        return (CacheStore) this.lazyStore.value;
    }
}
