/*
 * Wraps an InstanceProvider so that its value is produced once and then cached, using
 * double-checked locking on volatile fields.
 */
package unnamed;

public final class ScopedProvider implements InstanceProvider {
    /**
     * A private sentinel marks the empty cache, so a null result from the delegate can still be
     * cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile InstanceProvider delegate;
    public volatile Object instance;

    public static InstanceProvider scope(InstanceProvider provider) {
        // A provider that is already scoped is returned as is, so scoping twice adds no second
        // cache.
        if (provider instanceof ScopedProvider) {
            return provider;
        }
        ScopedProvider scoped = new ScopedProvider();
        scoped.instance = UNINITIALIZED;
        scoped.delegate = provider;
        return scoped;
    }

    @Override
    public final Object get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.delegate.get();
                    Object obj3 = this.instance;
                    // If the delegate re-entered get on this thread and cached a different object,
                    // the two results conflict and an exception is thrown; getting the same object
                    // back is accepted.
                    if (obj3 != obj2 && obj3 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    // Dropping the delegate lets it be garbage-collected once the value is cached.
                    this.delegate = null;
                }
            }
        }
        return obj;
    }
}
