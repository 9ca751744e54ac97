/*
 * Immutable holder of three long values fixed at construction; it is compared by identity because
 * equals is not overridden.
 */
package unnamed;

public final class LongTriple {
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;

    public LongTriple(long first, long second, long third) {
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
    }
}
