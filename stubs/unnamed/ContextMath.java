// Stands in for Kotlin's coroutine context arithmetic, under another of its names.
package unnamed;

public class ContextMath {
    public ContextMath(Object... args) {
    }

    public static Object plus(Object... args) {
        return null;
    }
}
