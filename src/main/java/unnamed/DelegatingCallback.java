/*
 * Passes the message to MessageWrapper unchanged and adds no behaviour.
 */
package unnamed;

public final class DelegatingCallback extends MessageWrapper {
    public DelegatingCallback(GeneratedMessage2 message) {
        super(message);
    }
}
