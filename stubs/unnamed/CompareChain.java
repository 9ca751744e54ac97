// Stands in for Guava's ComparisonChain, under another of its names.
package unnamed;

import java.util.Comparator;

public class CompareChain {
    public static final CompareChain START = new CompareChain(0);

    public final int result;

    public CompareChain(int result) {
        this.result = result;
    }

    public CompareChain decide(int comparison) {
        return this.result != 0 || comparison == 0 ? this : new CompareChain(comparison);
    }

    public CompareChain compare(long left, long right) {
        return decide(Long.compare(left, right));
    }

    public CompareChain compare(int left, int right) {
        return decide(Integer.compare(left, right));
    }

    /**
     * Guava skips later comparisons once a result is decided, but here compareTo and comparators
     * still run.
     */
    public CompareChain compare(Comparable left, Comparable right) {
        return decide(left.compareTo(right));
    }

    public CompareChain compare(Object left, Object right, Comparator comparator) {
        return decide(comparator.compare(left, right));
    }

    public CompareChain compareFalseFirst(boolean left, boolean right) {
        return decide(Boolean.compare(left, right));
    }

    public CompareChain thenCompare(boolean left, boolean right) {
        return compareFalseFirst(left, right);
    }

    public int result() {
        return this.result;
    }
}
