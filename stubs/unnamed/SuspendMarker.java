// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SuspendMarker {
    public static Object COROUTINE_SUSPENDED;
}
