// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class ContinuationHolder extends CancelHandler {
    // The owner that holds this continuation; cleared atomically when the continuation is done.
    public volatile Object owner;

    public static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater<ContinuationHolder, Object> OWNER_UPDATER =
            java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater(ContinuationHolder.class, Object.class, "owner");
}
