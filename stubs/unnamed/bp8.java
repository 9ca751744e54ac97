// Stand-in for Guava's Preconditions argument check, under its renamed name.
package unnamed;

public final class bp8 {
    public static void M(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
