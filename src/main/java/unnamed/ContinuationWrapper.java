/*
 * Joins a caller continuation and a waiter context into one object that serves as both completion
 * callback and coroutine frame. Resuming it passes the result straight to the caller frame, and it
 * keeps no state beyond those two references.
 */
package unnamed;

public final class ContinuationWrapper implements ContinuationCallback, CoroutineFrame {

    public final CallerContinuation callerFrame;

    public final SuspendWaiter context;

    public ContinuationWrapper(CallerContinuation callerFrame, SuspendWaiter context) {
        this.callerFrame = callerFrame;
        this.context = context;
    }

    @Override
    public final CoroutineFrame getCallerFrame() {
        return this.callerFrame;
    }

    @Override
    public final SuspendWaiter getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.callerFrame.resumeWith(result);
    }
}
