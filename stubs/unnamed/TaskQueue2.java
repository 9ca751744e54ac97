// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TaskQueue2 {
    public int value;
    public TaskQueue2(int value) {
        this.value = value;
    }
}
