// Stand-in for a piece of Guava.
package unnamed;

import java.util.Comparator;

public class ElementComparator implements Comparator<Object> {
    // Natural order of the elements.
    @Override
    public int compare(Object left, Object right) {
        return ((Comparable<Object>) left).compareTo(right);
    }
}
