// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ContextElements {
    public ContextElements(Object... args) {
    }

    public Object get(Object... args) {
        return null;
    }
}
