/*
 * Wraps a runnable for posting to a Handler so that any Throwable it raises goes to
 * ChatBootstrap.report instead of escaping onto the handler's thread.
 */
package unnamed;

import android.os.Handler;

public final class CancellableHandlerTask implements Runnable, Cancelable2 {
    public final Handler handler;
    public final Runnable task;

    public CancellableHandlerTask(Handler h, Runnable r) {
        super();
        this.handler = h;
        this.task = r;
    }

    @Override
    public final void cancel() {
        // Removes only queued posts of this wrapper instance.
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        }
        catch(Throwable error) {
            ChatBootstrap.report(error);
        }
    }
}
