// Stand-in for a piece of Guava.
package unnamed;

import java.util.List;

public abstract class ListFieldAccess {
    public abstract void makeImmutableListAt(Object msg, long offset);
    public abstract void mergeListsAt(Object msg, long offset, Object otherMsg);
    public abstract List mutableListAt(Object msg, long offset);
}
