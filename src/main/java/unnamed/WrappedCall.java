/*
 * Passes a MessageClass_ message to HolderBase and adds no behavior of its own.
 */
package unnamed;

public final class WrappedCall extends HolderBase {
    public WrappedCall(final MessageClass_ message) {
        super(message);
    }
}
