/*
 * Lazily yields only those elements of a source iterator that pass a filter. In mode 0 the filter
 * is an ObjectPredicate's test, and otherwise it is membership in a Set. hasNext finds and caches
 * the next match and records the result in state. next hands out the cached value and resets
 * state, so the following hasNext searches again.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class FilteringIterator extends BaseIterator<Object> {

    /**
     * Selects which type predicate holds: 0 for an ObjectPredicate, anything else for a Set.
     */
    public int mode;
    public Iterator source;
    public Object predicate;
    // 1 = value ready, 2 = not computed yet, 3 = exhausted, 4 = computing
    public int state;
    public Object nextValue;

    public FilteringIterator() {
        super(5);
        // Starting in state 2 makes the first hasNext perform a search.
        state = 2;
    }

    public FilteringIterator( Iterator it, ObjectPredicate predicate) {
        this();
        this.mode = 0;
        this.source = it;
        this.predicate = predicate;
    }

    public FilteringIterator( Owner owner, Set unfiltered, Set allowedValues) {
        this();
        this.mode = 1;
        this.predicate = allowedValues;
        this.source = unfiltered.iterator();
    }

    @Override
    public boolean hasNext() {
        // State 4 is set only during a search, so a reentrant call from inside the filter fails
        // this check.
        Assertions.checkState(state != 4);
        int current = state;
        if (current == 0) {
            throw new NullPointerException();
        }
        // current-1 maps state 1 to case 0 (value cached) and state 3 to case 2 (exhausted); state
        // 2 falls into the searching default.
        switch(current-1) {
            case 0:
                return true;

            case 2:
                return false;

            default:
                state = 4;
                int mode = this.mode;
                Object obj = this.predicate;
                Iterator it = this.source;
                Object found = null;

                search:
                switch(mode) {
                    case 0: {
                        ObjectPredicate filter;
                        Object element;
                        do {
                            if (!it.hasNext()) {
                                state = 3;
                                break search;
                            }
                            filter = (ObjectPredicate) obj;
                            element = it.next();
                        } while (!filter.test(element));
                        found = element;
                        break;
                    }

                    default: {
                        Set allowed;
                        Object element;
                        do {
                            if (!it.hasNext()) {
                                state = 3;
                                break search;
                            }
                            allowed = (Set) obj;
                            element = it.next();
                        } while (!allowed.contains(element));
                        found = element;
                        break;
                    }
                }

                // Example with source [1,2,3,4] keeping even numbers: hasNext skips 1, caches 2
                // and sets state 1, and next returns 2 and sets state 2. After 4 the source ends,
                // state becomes 3, and later calls return false without touching the source.
                this.nextValue = found;
                if (state != 3) {
                    state = 1;
                    return true;
                }
                return false;
        }
    }

    public Object next() {
        if (hasNext()) {
            state = 2;
            Object obj = nextValue;
            nextValue = null;
            return obj;
        }
        Assertions2.throwNoSuchElement();
        return null;
    }
}
