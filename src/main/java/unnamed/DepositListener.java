package unnamed;

/**
 * The answer of a backend call, like any ResponseCallback; the bundled media pieces also hand it a
 * step's result or failure, which the app's implementers leave alone.
 */
public interface DepositListener extends ResponseCallback {
    default void onResult(Object result) {
    }

    default void onError(ErrorResults error) {
    }
}
