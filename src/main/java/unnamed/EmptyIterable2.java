/*
 * Shared iterable source whose iterator is always the single empty-iterator instance, so it yields
 * nothing.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable2 implements IterableSource {
    public static final EmptyIterable2 EMPTY = new EmptyIterable2();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
