/*
 * Holds process-wide statics: a default TaskScheduler, a lock object and a volatile StateInstance
 * that starts as null.
 */
package unnamed;

public abstract class SharedState2 {
    public static final TaskScheduler defaultScheduler = new TaskScheduler(SchedulerFactory.create());
    public static final Object stateLock = new Object();
    public static volatile StateInstance instance = null;
}
