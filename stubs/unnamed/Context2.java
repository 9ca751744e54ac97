// Stands in for a renamed piece of a bundled library.
package unnamed;

public class Context2 {
    public Context2(Object... args) {
    }

    public static Object impl;

    public static Object link(Object... args) {
        return null;
    }

    public static Object start(Object... args) {
        return null;
    }
}
