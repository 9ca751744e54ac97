/*
 * A process-wide singleton whose get returns the LazyHolder's value cast to SharedState;
 * ensureInitialized only calls get.
 */
package unnamed;

public final class StateHolderProvider implements Provider2 {
    public static final StateHolderProvider INSTANCE = new StateHolderProvider();
    public final LazyHolder holder = new LazyHolder(new SharedState());

    public StateHolderProvider() {
    }

    public static void ensureInitialized() {
        INSTANCE.get();
    }

    @Override
    public final SharedState get() {
        return (SharedState)this.holder.value;
    }
}
