// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ContextKey {
    public ContextKey(Object... args) {
    }

    public Object nameBytes;

    public Object parseBytes(Object... args) {
        return null;
    }

    public Object toBytes(Object... args) {
        return null;
    }
}
