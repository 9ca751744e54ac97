// Stand-in for a piece of Guava.
package unnamed;

public class EntriesIterator {
    public Object hasNext() {
        return null;
    }
}
