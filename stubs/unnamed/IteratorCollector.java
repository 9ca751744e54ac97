// Stand-in for a piece of Guava.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class IteratorCollector {
    /** The iterator's remaining elements, in order. */
    public static ArrayList<Object> collect(Iterator<?> iterator) {
        ArrayList<Object> list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
