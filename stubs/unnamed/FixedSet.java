// Stand-in for a piece of Guava: an immutable set, read through its list form.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public abstract class FixedSet extends AbstractSet<Object> {
    public abstract FixedCollection asList();

    public int copyIntoArray(Object[] array, int off) {
        return asList().copyIntoArray(array, off);
    }

    public boolean isView() {
        return false;
    }

    public FixedIterator listIterator() {
        return asList().listIterator(0);
    }

    @Override
    public Iterator<Object> iterator() {
        return listIterator();
    }
}
