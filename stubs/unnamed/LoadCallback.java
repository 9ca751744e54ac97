// Stand-in for AndroidX Emoji2's loader callback that hands the result on and shuts its pool down.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public class LoadCallback {
    public final Preconditions2 callback;
    public final ThreadPoolExecutor executor;

    public LoadCallback(Preconditions2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    /** The load failed: the callback hears it and the pool is shut down. */
    public void onFailed(Throwable error) {
        try {
            callback.onFailure(error);
        } finally {
            executor.shutdown();
        }
    }
}
