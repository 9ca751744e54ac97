package unnamed;

/**
 * Callback that receives a single result object.
 */
public interface ResultCallback6 {
    /**
     * The result arrives as Object, so any cast is left to the implementation.
     */
    void accept(Object result);
}
