// Stands in for WorkManager's unit of work submitted to an executor, under a renamed name.
package unnamed;

public class PendingWork {
}
