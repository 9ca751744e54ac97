// Stand-in for a piece of Guava's collections: the base of its read-only iterators.
package unnamed;

import java.util.Iterator;

public abstract class AbstractIterator implements Iterator {
    public final int kind;

    public AbstractIterator(int kind) {
        this.kind = kind;
    }
}
