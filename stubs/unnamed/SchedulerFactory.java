// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SchedulerFactory {
    public static Object create() {
        return null;
    }
}
