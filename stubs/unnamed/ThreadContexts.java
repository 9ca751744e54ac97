// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ThreadContexts {
    public static Object NO_ELEMENTS;
    public static Object update(ExecutionContext context, Object object) {
        return null;
    }
    public static void restore(ExecutionContext context, Object state) {
    }
}
