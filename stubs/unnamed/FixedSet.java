// Stand-in for a piece of a bundled library.
package unnamed;

public class FixedSet {
    public FixedCollection asList() {
        return null;
    }

    public int copyIntoArray(Object[] array, int off) {
        return 0;
    }

    public boolean contains(Object obj) {
        return false;
    }

    public boolean isView() {
        return false;
    }

    public FixedIterator listIterator() {
        return null;
    }

    public int size() {
        return 0;
    }
}
