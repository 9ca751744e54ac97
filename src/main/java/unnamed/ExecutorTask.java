/*
 * Wraps a target as a task whose behavior the constructor's kind selects: kind 0 calls a server
 * listener's onReady, kind 1 drains a ReadyHolder, and the default branch drains a
 * DeferredSubscriber's pending runnables. The executor given to the base class comes from the
 * target or an argument, and call returns the value of a LazySupplier target.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ExecutorTask extends TaskBase implements Callable {
    public final Object target;
    public final int kind;

    public ExecutorTask(ReadyHolder readyHolder, DeferredSubscriber deferredSubscriber) {
        super(readyHolder.executor, 1);
        kind = 2;
        target = deferredSubscriber;
    }

    public ExecutorTask(ReadyHolder readyHolder, Executor2 executor2) {
        super(executor2, 1);
        kind = 1;
        target = readyHolder;
    }

    // Kind 10: a callable that gets the signals source from the lazy provider.
    public ExecutorTask(LazySupplier provider, int kind) {
        super(null, 1);
        this.kind = kind;
        target = provider;
    }

    @Override
    public final Object call() {
        return ((LazySupplier) target).get();
    }

    public ExecutorTask(AttachmentPayload attachmentPayload) {
        super(((z90) attachmentPayload.call).e, 1);
        kind = 0;
        target = attachmentPayload;
    }

    @Override
    public final void runTask() {
        switch (this.kind) {
            case 0: {
                AttachmentPayload attachmentPayload = (AttachmentPayload) this.target;
                Context2.start();
                try {
                    Context2.link();
                    Context2.impl.getClass();
                    // onReady runs only while no status is recorded. On failure an UNKNOWN status
                    // with the cause is stored, so later runs skip onReady, and that status is
                    // passed on to the call.
                    if (((StreamStatus) attachmentPayload.status) == null) {
                        try {
                            ((ServerListener) attachmentPayload.listener).onReady();
                        } catch (Throwable e) {
                            StreamStatus statusWithDescription = StreamStatus.UNKNOWN.withCause(e).withDescription("Failed to call onReady.");
                            attachmentPayload.status = statusWithDescription;
                            ((z90) attachmentPayload.call).i.e(statusWithDescription);
                        }
                    }
                } catch (Throwable th) {
                    // Runs the same check as the normal exit before rethrowing, and attaches any
                    // failure as suppressed so the original exception is not lost.
                    try {
                        Context2.impl.getClass();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                Context2.impl.getClass();
                return;
            }
            case  1: {
                ((ReadyHolder) this.target).drain();
                return;
            }
            default: {
                DeferredSubscriber deferredSubscriber = (DeferredSubscriber) this.target;
                deferredSubscriber.getClass();
                List<Runnable> drainedTasks = new ArrayList();
                // Under the lock, the pending list is swapped with an empty one, and the taken
                // runnables run outside the lock, so threads adding work are not blocked
                // meanwhile. With pending [a, b], a and b run, then the list is cleared and
                // reused. Once pending is found empty, it is set to null and ready set true in the
                // same locked step.
                while (true) {
                    synchronized (deferredSubscriber) {
                        if (deferredSubscriber.pending.isEmpty()) {
                            deferredSubscriber.pending = null;
                            deferredSubscriber.ready = true;
                            return;
                        }
                        List<Runnable> therest = deferredSubscriber.pending;
                        deferredSubscriber.pending = drainedTasks;
                        drainedTasks = therest;
                    }

                    for (Runnable runnable : drainedTasks) {
                        runnable.run();
                    }
                    drainedTasks.clear();
                }
            }
        }
    }
}
