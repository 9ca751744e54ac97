// Stands in for the measurement service's delayed task, under a renamed name.
package unnamed;

public abstract class ScheduledTask {
    public abstract void execute();

    public void cancel() {
    }

    public void schedule(long delayMs) {
    }
}
