/*
 * Captures session parameters, a sender, a receiver and flags; given a target, it dispatches them
 * to it, passing the payload's index and id rather than the payload itself.
 */
package unnamed;

public final class BindingConsumer implements ObjectConsumer {
    public final DrmSessionParams payload;
    public final EventSender sender;
    public final EventReceiver receiver;
    public final int flags;

    public BindingConsumer(DrmSessionParams payload, EventSender sender, EventReceiver receiver, int flags) {
        this.payload = payload;
        this.sender = sender;
        this.receiver = receiver;
        this.flags = flags;
    }

    /**
     * The target must be an EventTarget, or the cast throws ClassCastException.
     */
    @Override
    public final void accept(Object target) {
        ((EventTarget) target).dispatch(this.payload.index, this.payload.id, this.sender, this.receiver, this.flags);
    }
}
