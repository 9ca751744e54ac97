/*
 * Base for Runnable work tied to a MeasurementSession: subclasses supply execute(), and run()
 * skips it and calls onCancelled() when the session is already closed. Any exception thrown by
 * execute() goes to the session's handleException, and then onCancelled() runs as well.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public abstract class AbstractTimedTask implements Runnable {
    public final MeasurementSession task;
    public final long createdAtMillis;
    public final long createdAtElapsedMillis;
    public final boolean reportsErrors;

    public abstract void execute();

    /**
     * Records creation time both as wall-clock millis and as SystemClock.elapsedRealtime, which is
     * unaffected by changes to the wall clock; isInit is passed to handleException as its third
     * argument.
     */
    public AbstractTimedTask(MeasurementSession task, boolean isInit) {
        Objects.requireNonNull(task);
        this.task = task;
        this.createdAtMillis = System.currentTimeMillis();
        this.createdAtElapsedMillis = SystemClock.elapsedRealtime();
        this.reportsErrors = isInit;
    }

    public void onCancelled() {
    }

    @Override
    public final void run() {
        if (this.task.closed) {
            onCancelled();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            this.task.handleException(e, false, this.reportsErrors);
            onCancelled();
        }
    }
}
