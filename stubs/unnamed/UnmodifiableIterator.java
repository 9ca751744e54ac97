// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class UnmodifiableIterator {
    public Object hasNext() {
        return null;
    }
    public Object next() {
        return null;
    }
}
