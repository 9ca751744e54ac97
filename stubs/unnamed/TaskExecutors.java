// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TaskExecutors {
    public static Object DEFAULT;
}
