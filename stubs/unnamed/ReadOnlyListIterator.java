// Stand-in for a piece of Guava.
package unnamed;

public class ReadOnlyListIterator {
    public Object hasNext() {
        return null;
    }
    public Object next() {
        return null;
    }
}
