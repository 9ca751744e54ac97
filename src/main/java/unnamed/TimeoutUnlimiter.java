/*
 * Singleton consumer that sets the timeout of each target it receives to Long.MAX_VALUE.
 */
package unnamed;

public enum TimeoutUnlimiter implements ObjectConsumer {
    INSTANCE;

    @Override
    public final void accept(Object t) {
        ((TimeoutTarget) t).setTimeout(Long.MAX_VALUE);
    }
}
