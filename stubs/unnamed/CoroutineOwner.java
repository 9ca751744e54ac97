// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CoroutineOwner {
    public CoroutineOwner(Object... args) {
    }

    public static Object get(Object... args) {
        return null;
    }

    public static Object getLogger(Object... args) {
        return null;
    }

    public Object execute(Object... args) {
        return null;
    }

    public Object nextId;

    public Object progress;
}
