// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ContextMath {
    public ContextMath(Object... args) {
    }

    public static Object plus(Object... args) {
        return null;
    }
}
