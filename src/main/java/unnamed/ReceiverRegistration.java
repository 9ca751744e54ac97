/*
 * Final subclass that passes a context holder and filter spec unchanged to ReceiverBase.
 */
package unnamed;

public final class ReceiverRegistration
        extends ReceiverBase {

    public ReceiverRegistration(ContextHolder2 ctxHolder,
                                IntentFilterSpec filterSpec) {
        super(ctxHolder, filterSpec);
    }

}
