// Stand-in for a piece of Guava.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class EntriesIterator implements Iterator<Object> {
    public final Object[] entries;
    public int index;

    public EntriesIterator(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return index < entries.length;
    }

    @Override
    public Object next() {
        if (index >= entries.length) {
            throw new NoSuchElementException();
        }
        return entries[index++];
    }
}
