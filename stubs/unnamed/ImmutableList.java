// Stand-in for a piece of Guava.
package unnamed;

public abstract class ImmutableList extends java.util.AbstractList<Object> {
    public static ImmutableListItr EMPTY_ITR;
    /**
     * Gives null, whereas Guava returns a list.
     */
    public static ImmutableList asImmutableList(Object[] objects0, int intValue) {
        return null;
    }
    public static ImmutableListIterator EMPTY_ITERATOR;
    public static ListConstant b;
}
