/*
 * Iterates nothing: every call to iterator() returns the same shared AudioState.EMPTY iterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return AudioState.EMPTY;
    }
}
