// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ContextHolder {
    public ContextHolder(Object... args) {
    }

    public Object encode(Object... args) {
        return null;
    }

    public Object key;

    public Object value;
}
