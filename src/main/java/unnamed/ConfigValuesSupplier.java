/*
 * Shared provider whose get returns the ConfigValues held by its LazyHolder, which is created
 * together with the instance.
 */
package unnamed;

public final class ConfigValuesSupplier implements Provider2 {
    public static final ConfigValuesSupplier INSTANCE = new ConfigValuesSupplier();
    public final LazyHolder lazyValue = new LazyHolder(new ConfigValues());

    @Override
    public final Object get() {
        return (ConfigValues) this.lazyValue.value;
    }
}
