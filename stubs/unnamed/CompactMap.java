// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CompactMap {
    public CompactMap(Object... args) {
    }

    public Object put(Object... args) {
        return null;
    }
}
