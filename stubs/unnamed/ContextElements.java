// Stands in for Kotlin's coroutine context elements, under another of its names.
package unnamed;

public class ContextElements {
    public ContextElements(Object... args) {
    }

    public Object get(Object... args) {
        return null;
    }
}
