/*
 * Process-wide single provider: the constructor builds one GaTracker and wraps it in a LazyHolder,
 * and get returns that holder's value cast to GaTracker.
 */
package unnamed;

public final class SharedGaProvider implements Provider2 {
    public static final SharedGaProvider INSTANCE = new SharedGaProvider();
    public final LazyHolder provider;

    public SharedGaProvider() {
        GaTracker tracker = new GaTracker();
        this.provider = new LazyHolder(tracker);
    }

    @Override
    public final Object get() {
        return (GaTracker) this.provider.value;
    }
}
