// Stands in for a renamed group of assertion helpers of bundled libraries (Guava, media3, Kotlin).
package unnamed;

public final class Assertions {
    public static void check(boolean condition) {
        if (!condition) throw new IllegalArgumentException();
    }

    public static void check(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    public static void checkState(boolean condition) {
        if (!condition) throw new IllegalStateException();
    }

    /**
     * Gives no message, and a negative size throws IndexOutOfBoundsException where Guava throws
     * IllegalArgumentException.
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException();
        return index;
    }

    public static void addSuppressed(Throwable error, Throwable suppressed) {
        if (error != suppressed) error.addSuppressed(suppressed);
    }

    public static Object awaitResult(Object first, Object second, boolean flag, Object continuation) {
        return null;
    }
}
