// Stand-in for AndroidX WorkManager's DelayedWorkTracker timer.
package unnamed;

import android.os.Handler;

public class TimeoutScheduler {
    public final Handler handler;

    public TimeoutScheduler(Handler handler) {
        this.handler = handler;
    }
}
