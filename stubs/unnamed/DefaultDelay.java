// Stand-in for a piece of Kotlin coroutines: the default delay, on one daemon timer thread.
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DefaultDelay implements DelaySupport {
    public static final DefaultDelay INSTANCE = new DefaultDelay();
    public final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "kotlinx.coroutines.DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Unlike kotlinx, the timer task stays scheduled when the continuation is cancelled.
     */
    public void scheduleResumeAfterDelay(long longValue, ResumableContinuation resumableContinuation) {
        timer.schedule(() -> resumableContinuation.resumeWith(UnitValue.INSTANCE), longValue, TimeUnit.MILLISECONDS);
    }

    public DisposableTask invokeOnTimeout(long longValue, TimeoutBlock timeoutBlock, SuspendWaiter suspendWaiter) {
        return new DisposableTask(timer.schedule(timeoutBlock, longValue, TimeUnit.MILLISECONDS));
    }
}
