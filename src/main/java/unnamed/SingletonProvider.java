/*
 * Shared provider whose get returns the Holder stored in the value field of its LazyHolder.
 */
package unnamed;

public final class SingletonProvider implements Provider2 {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final LazyHolder provider = new LazyHolder(new Holder());

    @Override // unnamed.Provider2
    public final Object get() {
        return (Holder) this.provider.value;
    }
}
