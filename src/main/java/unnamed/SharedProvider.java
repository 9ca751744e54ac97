/*
 * Offers one shared INSTANCE that builds a SharedState inside a LazyHolder. get casts that
 * holder's value back to SharedState.
 */
package unnamed;

public final class SharedProvider implements Provider2 {
    public static final SharedProvider INSTANCE;

    public final LazyHolder supplier;

    static {
        INSTANCE = new SharedProvider();
    }

    public SharedProvider() {
        final SharedState state = new SharedState();
        this.supplier = new LazyHolder(state);
    }

    @Override
    public final SharedState get() {
        return (SharedState) this.supplier.value;
    }
}
