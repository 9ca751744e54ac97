// Stand-in for Kotlin's Function1 as the bundled libraries use it, also as an error consumer, under a renamed name.
package unnamed;

public interface ErrorCallback {
    Object invoke(Object argument);

    default void accept(Object value) {
        invoke(value);
    }
}
