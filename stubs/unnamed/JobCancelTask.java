// Stands in for the Kotlin coroutines task that cancels a job when a future is cancelled.
package unnamed;

public final class JobCancelTask implements Runnable {
    public final JobHandle job;
    public final int kind;

    public JobCancelTask(JobHandle job, int kind) {
        this.job = job;
        this.kind = kind;
    }

    @Override
    public void run() {
        job.cancel(null);
    }
}
