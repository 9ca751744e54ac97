/*
 * Builds a channel handler from the token manager and executors, then starts app foreground
 * tracking and registers a listener on it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AnalyticsBootstrap {
    public volatile int state;
    public final ChannelHandler channelHandler;
    public SchedulerExecutor tracker;

    public AnalyticsBootstrap(Context context, AppCheckTokenManager appCheckTokenManager, Executor executor, ScheduledExecutorService scheduledExecutorService) {
        Preconditions3.checkNotNull(context);
        ChannelHandler channelHandler = new ChannelHandler(appCheckTokenManager, executor, scheduledExecutorService);
        new IndexedTask(22);
        this.channelHandler = channelHandler;
        // The next line reads the tracker's shared instance, so this initialize call must come
        // first; it is given the application context rather than the passed context.
        AppForegroundTracker.initialize((Application) context.getApplicationContext());
        AppForegroundTracker.instance.addListener(new BootstrapForegroundListener());
    }
}
