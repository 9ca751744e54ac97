// Stand-in for a piece of a bundled library.
package unnamed;

public class BaseIterator<T> {
    public int intValue;

    public BaseIterator(int intValue) {
        this.intValue = intValue;
    }

    public boolean hasNext() {
        return false;
    }
}
