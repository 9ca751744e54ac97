// Stand-in for a piece of a bundled library.
package unnamed;

public class BaseIterator<T> {
    public int iValue;

    public BaseIterator(int iValue) {
        this.iValue = iValue;
    }

    public boolean hasNext() {
        return false;
    }
}
