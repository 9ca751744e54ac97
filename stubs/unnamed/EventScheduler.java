// Stand-in for the data transport's DefaultScheduler, under its renamed name: it stores events and asks the work scheduler to upload them.
package unnamed;

public final class EventScheduler {
    public SqliteEventStorage eventStore;
    public WorkScheduler workScheduler;

    /** Schedules the upload of a transport's stored events. */
    public interface WorkScheduler {
        void schedule(TransportTarget target, int attempt, boolean force);
    }
}
