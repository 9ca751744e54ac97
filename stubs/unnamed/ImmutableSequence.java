// Stand-in for Guava's ImmutableList helpers, under a renamed name.
package unnamed;

import java.util.Arrays;

public final class ImmutableSequence {
    public static final SequenceIterator EMPTY_ITERATOR = new SequenceIterator();

    public static ListBuilder builder() {
        return new ListBuilder();
    }

    /** The first length elements, as a list. */
    public static ArraySequence asSequence(Object[] elements, int length) {
        return new ArraySequence(Arrays.copyOf(elements, length));
    }
}
