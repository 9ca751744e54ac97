// Stand-in for a renamed task queue of the bundled libraries; lock() marks it locked.
package unnamed;

public class TaskQueue {
    public boolean locked;

    public void lock() {
        locked = true;
    }
}
