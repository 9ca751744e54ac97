/*
 * Executor adapter whose behaviour is fixed by a mode chosen at construction. Mode 0 resolves its
 * delegate lazily from an ExecutorPoolHolder, 2 forwards tasks unchanged, and 3 limits pool use
 * with a four-permit semaphore. Mode 1 and any mode outside 0–3 catch RejectedExecutionException,
 * passing it to ErrorHandler.onError or ErrorSink.setException. The resource field is cast
 * according to the mode, so the three-argument constructor needs an object that matches its mode.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

public final class ThrottledExecutor implements Executor {
    public final int mode;
    public final Object resource;
    public Executor delegate;

    /**
     * Defaults to mode 3 over AsyncTask.THREAD_POOL_EXECUTOR, with four permits.
     */
    public ThrottledExecutor() {
        this.mode = 3;
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        this.resource = new Semaphore(4);
        this.delegate = executor;
    }

    public ThrottledExecutor(Executor executor, Object obj, int i) {
        this.mode = i;
        this.delegate = executor;
        this.resource = obj;
    }

    /**
     * Leaves delegate null, so the first execute call resolves it.
     */
    public ThrottledExecutor(ExecutorPoolHolder executorPoolHolder) {
        this.mode = 0;
        Preconditions2.requireNonNull(executorPoolHolder, "executorPool");
        this.resource = executorPoolHolder;
    }

    @Override
    public final void execute(Runnable command) {
        Executor executor;
        switch (this.mode) {
            case 0:
                // The pool lookup and caching happen under this object's lock, so first calls made
                // at the same time store one executor; the task itself is submitted after the lock
                // is released.
                synchronized (this) {
                    if (this.delegate == null) {
                        Executor executor2 = (Executor) Checks.checkNotNull((ValueHolder2) ((ExecutorPoolHolder) this.resource).pool);
                        Preconditions2.checkNotNull(executor2, this.delegate, "%s.getObject()");
                        this.delegate = executor2;
                    }
                    executor = this.delegate;
                }
                executor.execute(command);
                return;
            case 1:
                try {
                    this.delegate.execute(command);
                    return;
                } catch (RejectedExecutionException e) {
                    ((ErrorHandler) this.resource).onError(e);
                    return;
                }
            case 2:
                this.delegate.execute(command);
                return;
            case 3:
                // runs the task inline when no permit is free or the pool rejects it
                if (((Semaphore) this.resource).tryAcquire()) {
                    try {
                        this.delegate.execute(new MultiTaskRunnable(27, this, command));
                        return;
                    } catch (RejectedExecutionException e) {
                        command.run();
                        return;
                    }
                } else {
                    // Example: while all four permits are taken, a fifth call runs its task here
                    // on the calling thread.
                    command.run();
                    return;
                }
            default:
                Executor executor3 = this.delegate;
                ErrorSink errorSink = (ErrorSink) this.resource;
                try {
                    executor3.execute(command);
                    return;
                } catch (RejectedExecutionException e) {
                    errorSink.setException(e);
                    return;
                }
        }
    }
}
