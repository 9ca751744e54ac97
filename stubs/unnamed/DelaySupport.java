// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public interface DelaySupport {
    void scheduleResumeAfterDelay(long longValue, ResumableContinuation resumableContinuation);

    DisposableTask invokeOnTimeout(long longValue, TimeoutBlock timeoutBlock, SuspendWaiter suspendWaiter);
}
