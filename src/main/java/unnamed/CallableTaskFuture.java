/*
 * Runs one wrapped task on behalf of a future and routes the outcome to that future. mode is fixed
 * by whichever constructor is used. In one mode, compute calls an AsyncCallable and setValue hands
 * the returned ListenableFuture to setFuture. In the other, compute calls a plain Callable and
 * setValue stores its value with set. Errors go to fail in both modes. Done checks go to the
 * delegate, and the pending description goes to the task.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public final class CallableTaskFuture extends AbstractFutureTask {
    // 0 wraps an AsyncCallable, 1 wraps a plain Callable.
    public final int mode;
    public final FutureDelegate future;
    public final Object task;

    public CallableTaskFuture(FutureDelegate futureDelegate, AsyncCallable asyncCallable) {
        super(1);
        this.mode = 0;
        this.future = futureDelegate;
        this.task = asyncCallable;
    }

    @Override // unnamed.AbstractFutureTask
    public final boolean delegateIsDone() {
        switch (this.mode) {
            case 0:
                return this.future.isDone();
            default:
                return this.future.isDone();
        }
    }

    @Override // unnamed.AbstractFutureTask
    public final void setError(Throwable throwable) {
        int currentMode = this.mode;
        FutureDelegate futureDelegate = this.future;
        switch (currentMode) {
            case 0:
                futureDelegate.fail(throwable);
                return;
            default:
                futureDelegate.fail(throwable);
                return;
        }
    }

    @Override // unnamed.AbstractFutureTask
    public final void setValue(Object value) {
        switch (this.mode) {
            case 0:
                // In async mode, the value is the future that compute returned, so the delegate is
                // made to follow that future.
                this.future.setFuture((ListenableFuture) value);
                return;
            default:
                this.future.set(value);
                return;
        }
    }

    public CallableTaskFuture(FutureDelegate futureDelegate, Callable callable) {
        super(1);
        this.mode = 1;
        this.future = futureDelegate;
        // Calling getClass throws NullPointerException for a null callable, which rejects it at
        // construction.
        callable.getClass();
        this.task = callable;
    }

    @Override // unnamed.AbstractFutureTask
    public final Object compute() throws Exception {
        int currentMode = this.mode;
        Object wrapped = this.task;
        switch (currentMode) {
            case 0:
                AsyncCallable asyncCallable = (AsyncCallable) wrapped;
                ListenableFuture futureCall = asyncCallable.call();
                // A null result is reported through NullResults.fail, with a message naming the
                // callable.
                if (futureCall == null) {
                    NullResults.fail(MessageFormatter.format("AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncCallable));
                }
                return futureCall;
            default:
                return ((Callable) wrapped).call();
        }
    }

    @Override // unnamed.AbstractFutureTask
    public final String pendingToString() {
        switch (this.mode) {
            case 0:
                return ((AsyncCallable) this.task).toString();
            default:
                return ((Callable) this.task).toString();
        }
    }
}
