// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ThreadContexts {
    public static Object NO_ELEMENTS;
}
