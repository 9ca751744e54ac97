// Stand-in for a renamed task state of the bundled libraries.
package unnamed;

public class TaskState {
    public static int generation;

    public Object listener;
}
