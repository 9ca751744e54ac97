/*
 * Creates one `LazyValue`, backed by a `SwitchingSupplier` built with 4, during class
 * initialization and shares it as `POOL`.
 */
package unnamed;

public abstract class PoolHolder {
    public static final LazyValue POOL;

    static {
        SwitchingSupplier factory = new SwitchingSupplier(4);
        POOL = new LazyValue(factory);
    }
}
