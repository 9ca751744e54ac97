/*
 * Wraps a CoroutineDelegate so it can serve as a continuation and event listener for a
 * ContinuationHolder, with events, context, finish and resume calls passed straight to the
 * delegate. On cancellation, and on a successful resume attempt, the holder's owner field is set
 * to null through ContinuationHolder.OWNER_UPDATER.
 */
package unnamed;

public final class ContinuationWrapper2 implements Continuation, EventListener {
    public final CoroutineDelegate delegate;
    public final ContinuationHolder owner;

    public ContinuationWrapper2(ContinuationHolder continuationHolder, CoroutineDelegate coroutineDelegate) {
        this.owner = continuationHolder;
        this.delegate = coroutineDelegate;
    }

    @Override // unnamed.EventListener
    public final void onEvent(SegmentBase segmentBase, int i) {
        this.delegate.onEvent(segmentBase, i);
    }

    @Override
    public final void onCancel(Object obj, Signal signal) {
        // The owner field is cleared before the cancel handler is dispatched, which is the reverse
        // of tryResume, where it is cleared only after a dispatch returns a result.
        ContinuationHolder.OWNER_UPDATER.set(this.owner, null);
        CancelHandler cancelHandler = new CancelHandler(5, this.owner, this);
        CoroutineDelegate coroutineDelegate = this.delegate;
        int state = coroutineDelegate.sequence;
        ResumeTask task_TryResume = new ResumeTask(cancelHandler, 0);
        coroutineDelegate.dispatch(UnitValue.INSTANCE, state, task_TryResume);
    }

    @Override // unnamed.Continuation
    public final ResumeResult tryResume(Object obj, Signal signal) {
        UnitValue result = (UnitValue) obj;
        ContinuationHolder continuationHolder = this.owner;
        ResumeTask task_TryResume = new ResumeTask(continuationHolder, this);
        ResumeResult resumeResult = this.delegate.tryDispatch(result, task_TryResume);
        // When tryDispatch returns null, the owner field is left as it was and null goes back to
        // the caller.
        if (resumeResult != null) {
            ContinuationHolder.OWNER_UPDATER.set(continuationHolder, null);
        }
        return resumeResult;
    }

    @Override // unnamed.Continuation
    public final CoroutineContext getContext() {
        return this.delegate.context;
    }

    @Override // unnamed.Continuation
    public final void onFinish(Object obj) {
        this.delegate.onFinish(obj);
    }

    @Override // unnamed.Continuation
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
