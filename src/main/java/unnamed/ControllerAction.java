/*
 * Runs one of three actions on a Controller, chosen by the kind given at creation.
 */
package unnamed;

public final class ControllerAction implements ThrowingRunnable
{
    public final int kind;
    public final Controller target;
    
    public ControllerAction(final Controller target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void run() throws ActionException {
        final int kind = this.kind;
        final Controller target = this.target;
        switch (kind) {
            // Any kind other than 0 or 1 releases the target's releasable, if one is set, and
            // empties its pending collection.
            default: {
                final Releasable releasable = target.releasable;
                if (releasable != null) {
                    releasable.release();
                }
                target.pending.clear();
                return;
            }
            case 1: {
                // Counts the run before advancing.
                target.runCount += 1;
                target.advance();
                return;
            }
            case 0: {
                // The callback completes only when nothing is pending; otherwise only
                // completionDeferred is set.
                if (target.pending.isEmpty()) {
                    final ResultCallback8 callback = target.resultCallback;
                    callback.complete();
                    IdleNotifier.notifyIdle();
                }
                else {
                    target.completionDeferred = true;
                }
                return;
            }
        }
    }
}
