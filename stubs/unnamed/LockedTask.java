// Stands in for a bundled library's task that runs under a queue lock, under its renamed name.
package unnamed;

public final class LockedTask {
    public final Object queue;
    public final Object executor;

    public LockedTask(Object queue, Object executor) {
        this.queue = queue;
        this.executor = executor;
    }
}
