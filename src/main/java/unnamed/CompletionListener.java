/*
 * Adapts a Play services Task completion to one of three targets, chosen by mode. Mode 0 counts
 * down a CountDownLatch, mode 1 settles a SettableTaskFuture, and any other mode settles a
 * TaskCompletionFuture. The target is cast without a check, so its type must match the mode.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class CompletionListener implements OnCompleteListener {
    /**
     * Selects the branch in onComplete. Any value other than 0 or 1 falls to the
     * TaskCompletionFuture branch.
     */
    public final int mode;
    public final Object target;

    public CompletionListener(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            // Mode 0 ignores the outcome, so a thread waiting on the latch only learns that the
            // task finished.
            case 0:
                ((CountDownLatch) this.target).countDown();
                break;
            case 1:
                SettableTaskFuture future = (SettableTaskFuture) this.target;
                // Cancellation is checked before success, so a cancelled task cancels the future
                // without its result being read.
                if (task.isCanceled()) {
                    future.cancel(false);
                } else if (task.isSuccessful()) {
                    future.set(task.getResult());
                } else {
                    Exception exception = task.getException();
                    if (exception != null) {
                        future.setException(exception);
                    } else {
                        // A failed task that carries no exception does not settle the future here;
                        // Logger4.fail is called instead.
                        Logger4.fail();
                    }
                }
                break;
            default:
                TaskCompletionFuture future2 = (TaskCompletionFuture) this.target;
                if (task.isCanceled()) {
                    future2.cancel(false);
                } else if (task.isSuccessful()) {
                    future2.set(task.getResult());
                } else {
                    Exception exception2 = task.getException();
                    if (exception2 != null) {
                        future2.setException(exception2);
                    } else {
                        Logger4.fail();
                    }
                }
                break;
        }
    }
}
