// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TaskScheduler {
    public Object object;
    public Object executors;
    public TaskScheduler(Object object) {
        this.object = object;
    }
}
