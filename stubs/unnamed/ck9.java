// Stand-in for Guava's collection preconditions, under its renamed name.
package unnamed;

public final class ck9 {
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
