/*
 * Single-method boolean test over five ints; a lambda can implement it.
 */
package unnamed;

public interface IntQuintPredicate {
    boolean test(int first, int second, int third, int fourth, int fifth);
}
