// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class UnmodifiableIterator {
    public boolean hasNext() {
        return false;
    }
    public Object next() {
        return null;
    }
}
