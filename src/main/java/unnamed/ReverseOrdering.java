/*
 * Comparator that reverses the shared forward order by swapping its arguments. Its hash code is
 * the negated forward hash, and its string is the forward order's text with ".reverse()" appended.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseOrdering extends ComparatorBase implements Serializable {
    public ReverseOrdering() {
        super(0);
    }

    @Override
    public final int compare(Object left, Object right) {
        OrderComparator comparator = OrderingDefaults.forwardOrder;
        // Swapping the arguments flips the sign for a consistent forward comparator: a pair that
        // forward order ranks negative ranks positive here.
        return comparator.compare(right, left);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ReverseOrdering)) {
            return false;
        }
        OrderComparator comparator = OrderingDefaults.forwardOrder;
        return comparator.equals(comparator);
    }

    @Override
    public final int hashCode() {
        return -OrderingDefaults.forwardOrder.hashCode();
    }

    @Override
    public final String toString() {
        return OrderingDefaults.forwardOrder.toString().concat(".reverse()");
    }
}
