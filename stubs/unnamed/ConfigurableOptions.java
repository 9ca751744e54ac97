// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public interface ConfigurableOptions {
    ConfigurableOptions get(OptionsKey key);

    Object fold(Object initial, BinaryFunction operation);

    OptionsKey getKey();

    SuspendWaiter minusKey(OptionsKey key);

    SuspendWaiter plus(SuspendWaiter suspendWaiter);
}
