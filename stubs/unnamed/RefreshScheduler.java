// Stand-in for the ads library's refresh scheduler: runs the next refresh check after a delay, until stopped.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public class RefreshScheduler {
    public final AtomicBoolean stopped = new AtomicBoolean();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public RefreshTarget target;

    /** Takes the target whose refreshes it schedules. */
    public void handle(RefreshTarget refreshTarget, int intValue) {
        this.target = refreshTarget;
    }

    public void schedule(Long delayMs) {
        if (!stopped.get() && target != null) {
            handler.postDelayed(new RunnableTask(this, target, 1), delayMs);
        }
    }
}
