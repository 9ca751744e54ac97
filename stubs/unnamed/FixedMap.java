// Stand-in for a piece of a bundled library.
package unnamed;

public class FixedMap {
    public Object get(Object value) {
        return null;
    }

    public int size() {
        return 0;
    }
}
