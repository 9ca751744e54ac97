// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TaskWrapper implements Runnable {
    public Runnable command;
    public int value;
    public TaskWrapper(int value, Runnable command) {
        this.value = value;
        this.command = command;
    }
    public void run() {
    }
}
