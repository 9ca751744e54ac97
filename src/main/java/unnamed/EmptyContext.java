/*
 * Stateless singleton that serves as its own ConfigurableOptions element and its own OptionsKey.
 * Lookup, removal and combining are delegated to AtomicHelper2, and fold applies the operation
 * exactly once, to the initial value and this instance.
 */
package unnamed;

public final class EmptyContext implements ConfigurableOptions, OptionsKey {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final ConfigurableOptions get(OptionsKey key) {
        return AtomicHelper2.getElement(this, key);
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final OptionsKey getKey() {
        return this;
    }

    @Override
    public final SuspendWaiter minusKey(OptionsKey key) {
        return AtomicHelper2.minusKey(this, key);
    }

    @Override
    public final SuspendWaiter plus(SuspendWaiter suspendWaiter) {
        return AtomicHelper2.plus(this, suspendWaiter);
    }
}
