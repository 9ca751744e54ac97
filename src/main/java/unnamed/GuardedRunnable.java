/*
 * Runs a wrapped Runnable and reports its failure to the CompletionFuture held in the
 * FutureHolder, with kind choosing the policy. Kind 0 fails the future and rethrows, and kind 1
 * fails it and swallows the exception. Any other kind fails it on error and also completes it with
 * null on success. Kinds 0 and 1 leave the future untouched when the task succeeds.
 */
package unnamed;

public final class GuardedRunnable implements Runnable {
    public final int kind;
    public final Runnable executable;
    public final FutureHolder callback;

    public GuardedRunnable(Runnable runnable, FutureHolder callback, int kind) {
        this.kind = kind;
        this.executable = runnable;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = this.kind;
        FutureHolder holder = this.callback;
        Runnable task = this.executable;
        switch (i) {
            case 0:
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    ((CompletionFuture) holder.future).completeExceptionally(e);
                    // The exception is rethrown after the future is failed, so it still reaches
                    // whoever called run.
                    throw e;
                }
            case 1:
                try {
                    task.run();
                    return;
                } catch (Exception e2) {
                    ((CompletionFuture) holder.future).completeExceptionally(e2);
                    return;
                }
            default:
                CompletionFuture future = (CompletionFuture) holder.future;
                try {
                    task.run();
                    future.complete(null);
                    return;
                } catch (Exception e3) {
                    future.completeExceptionally(e3);
                    return;
                }
        }
    }
}
