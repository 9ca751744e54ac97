/*
 * Wraps another task dispatcher under a fixed name that toString returns, and forwards dispatch,
 * dispatchYield and isDispatchNeeded to it unchanged. Delay and timeout calls also go to the
 * wrapped dispatcher when it implements DelaySupport, and otherwise to DefaultDelay.INSTANCE.
 */
package unnamed;

public final class NamedDispatcher extends TaskDispatcher implements DelaySupport {
    public final TaskDispatcher dispatcher;
    public final String name;
    public final DelaySupport delay;

    public NamedDispatcher(TaskDispatcher dispatcher, String name) {
        // The check is made once here, so a dispatcher without delay support still gets delays and
        // timeouts through the default.
        DelaySupport delaySupport = dispatcher instanceof DelaySupport ? (DelaySupport) dispatcher : null;
        delay = delaySupport == null ? DefaultDelay.INSTANCE : delaySupport;
        this.dispatcher = dispatcher;
        this.name = name;
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, ResumableContinuation continuation) {
        delay.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    public final void dispatch(SuspendWaiter coroutineContext, Runnable runnable) {
        dispatcher.dispatch(coroutineContext, runnable);
    }

    @Override
    public final void dispatchYield(SuspendWaiter coroutineContext, Runnable runnable) {
        dispatcher.dispatchYield(coroutineContext, runnable);
    }

    @Override
    public final boolean isDispatchNeeded(SuspendWaiter coroutineContext) {
        return dispatcher.isDispatchNeeded(coroutineContext);
    }

    @Override
    public final String toString() {
        return name;
    }

    @Override
    public final DisposableTask invokeOnTimeout(long timeMillis, TimeoutBlock block, SuspendWaiter coroutineContext) {
        return delay.invokeOnTimeout(timeMillis, block, coroutineContext);
    }
}
