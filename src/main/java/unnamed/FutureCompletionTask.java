/*
 * Runnable that, once a ListenableFuture is done, moves its result into the owning FailureSink,
 * but only while the sink still holds this task as its pending value.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCompletionTask implements Runnable {
    public final ListenableFuture<?> future;
    public final FailureSink owner;

    public FutureCompletionTask(FailureSink owner, ListenableFuture<?> future) {
        this.owner = owner;
        this.future = future;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only complete the owner if this task is still its pending value.
        if (this.owner.value != this) {
            return;
        }
        Object value_impl = FailureSink.getFutureValue(this.future);
        FailureSink failureSink = this.owner;
        // The compare-and-set swaps this task for the value only if nothing else replaced it
        // first, and only the winner clears the pending flag.
        if (FutureStateBase.STATE_UPDATER.compareAndSetValue(failureSink, this, value_impl)) {
            FailureSink.setPending(this.owner, false);
        }
    }
}
