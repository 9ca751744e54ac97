// Stand-in for a piece of Guava.
package unnamed;

public class EmptyIterator {
    public static final AbstractIterator INSTANCE = new ReadOnlyListIterator(EmptyArrays.OBJECTS, 0);
}
