// Stand-in for a piece of Guava.
package unnamed;

public class ImmutableList {
    public static ImmutableListItr EMPTY_ITR;
    public static ImmutableList asImmutableList(Object[] objects0, int intValue) {
        return null;
    }
    public static ImmutableListIterator EMPTY_ITERATOR;
    public static ListConstant b;
}
