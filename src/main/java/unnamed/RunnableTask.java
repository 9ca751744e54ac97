/*
 * Scheduled work for RefreshScheduler, with taskId choosing what runs. Code 0 forwards to
 * owner.handle(target, 1). Any other code refreshes the target only when the scheduler is not
 * stopped, the target has no pending work and is ready. It then always schedules the next run, so
 * the loop continues even when a refresh is skipped.
 */
package unnamed;

public final class RunnableTask implements Runnable {
    public final int taskId;
    public final RefreshScheduler owner;
    public final RefreshTarget target;

    public RunnableTask(RefreshScheduler owner, RefreshTarget target, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                this.owner.handle(this.target, 1);
                return;
            default:
                if (!this.owner.stopped.get() && this.target.getPendingCount() == 0 && this.target.isReady()) {
                    this.target.refresh();
                }
                RefreshScheduler scheduler = this.owner;
                AdsFlag delayFlag = AdsFlags.REFRESH_DELAY;
                // The delay comes from the REFRESH_DELAY ads flag, read on each run, so a changed
                // flag value applies from the next cycle.
                scheduler.schedule((Long) AdsSettings.INSTANCE.flags.get(delayFlag));
                return;
        }
    }
}
