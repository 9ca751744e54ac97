// Stand-in for a piece of Guava.
package unnamed;

import java.util.ListIterator;

public class ReversedListIterator {
    public ReversedList reversedList;
    public ListIterator listIterator;
    public ReversedListIterator(ReversedList reversedList, ListIterator listIterator) {
        this.reversedList = reversedList;
        this.listIterator = listIterator;
    }
}
