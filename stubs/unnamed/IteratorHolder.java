// Stand-in for the holder of the iterator wrapped by Firestore's snapshot iterator; iterator is the iterator.
package unnamed;

import java.util.Iterator;

public class IteratorHolder extends yf2 {
    public final Object iterator;

    public IteratorHolder(Iterator<?> iterator) {
        super(iterator);
        this.iterator = iterator;
    }
}
