// Stand-in for a piece of a bundled library's internals.
package unnamed;

public abstract class TaskDispatcher {
    public abstract void scheduleResumeAfterDelay(long timeMillis, ResumableContinuation continuation);
    public abstract void dispatch(SuspendWaiter coroutineContext, Runnable runnable);
    public abstract void dispatchYield(SuspendWaiter coroutineContext, Runnable runnable);
    public abstract boolean isDispatchNeeded(SuspendWaiter coroutineContext);
    public abstract DisposableTask invokeOnTimeout(long timeMillis, TimeoutBlock block, SuspendWaiter coroutineContext);
}
