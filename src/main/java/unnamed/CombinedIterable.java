/*
 * Builds a lazy Iterable from two stored values plus a kind code. The code is chosen when the
 * object is built and read again on every iterator() call. Kinds 0 and 1 zip the iterators of two
 * lists, passing mode 1 or 2 to ZippedIterator. Kind 2 splits a string with a Splitter's strategy
 * each time it is iterated.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class CombinedIterable implements Iterable {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Stores the text in first and the splitter in second; iterator() reads them back in that
     * order.
     */
    public CombinedIterable(Splitter splitter, String text) {
        this.kind = 2;
        this.first = text;
        this.second = splitter;
    }

    public CombinedIterable(Object owner, List firstList, List secondList, int kind) {
        this.kind = kind;
        this.first = firstList;
        this.second = secondList;
    }

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // Any kind other than 0 or 1 falls to the split branch, which casts second to Splitter.
        switch (kind) {
            case 0:
                List firstList = (List) firstValue;
                List secondList = (List) secondValue;
                return new ZippedIterator(firstList.iterator(), secondList.iterator(), 1);
            case 1:
                return new ZippedIterator(((List) firstValue).iterator(), ((List) secondValue).iterator(), 2);
            default:
                Splitter splitter = (Splitter) secondValue;
                return ((SplitStrategy) splitter.strategy).split(splitter, (String) firstValue);
        }
    }

    @Override
    public final String toString() {
        // Only split results print their elements, for example "[a, b, c]". The list-zipping kinds
        // keep Object's default text.
        switch (this.kind) {
            case 2:
                Joiner joiner = new Joiner(", ");
                StringBuilder sb = new StringBuilder();
                sb.append('[');
                joiner.appendTo(sb, iterator());
                sb.append(']');
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
