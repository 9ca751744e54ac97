// Stand-in for the holder of the iterator wrapped by Firestore's snapshot iterator; b is the iterator.
package unnamed;

import java.util.Iterator;

public class yf2 {
    public final Object b;

    public yf2(Iterator<?> iterator) {
        this.b = iterator;
    }
}
