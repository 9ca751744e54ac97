// Stand-in for a renamed bundled handle of a pending delivery that can be cancelled.
package unnamed;

public final class DeliveryHandle {
    public volatile boolean cancelled;
    public DeliveryReceiver receiver;

    /** Takes a delivered payload with its details. */
    public interface DeliveryReceiver {
        void deliver(Object payload, DeliveryInfo info);
    }
}
