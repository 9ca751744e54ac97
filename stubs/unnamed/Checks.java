// Stands in for Guava's / media3's Preconditions, under another of their names.
package unnamed;

public final class Checks {
    /**
     * Guava formats the message into the exception; these checks drop it and throw with no text.
     */
    public static void check(boolean condition, Object... message) {
        if (!condition) throw new IllegalArgumentException();
    }

    public static void checkArgument(boolean condition, Object... message) {
        if (!condition) throw new IllegalArgumentException();
    }

    public static void checkState(boolean condition, Object... message) {
        if (!condition) throw new IllegalStateException();
    }

    public static void checkState(Object value, String message, boolean condition) {
        if (!condition) throw new IllegalStateException(String.format(message, value));
    }

    public static <T> T checkNotNull(T value, Object... message) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static <T> T notNull(T value, Object... message) {
        return checkNotNull(value);
    }

    public static <T> T checkInitialized(T value, Object... message) {
        if (value == null) throw new IllegalStateException();
        return value;
    }

    /**
     * Guava's Verify throws VerifyException, not IllegalStateException as here.
     */
    public static void verify(Object value) {
        if (value == null) throw new IllegalStateException();
    }

    public static void verify(boolean condition, Object... message) {
        if (!condition) throw new IllegalStateException();
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException();
        return index;
    }

    public static int checkElementIndex(int index, Object size) {
        return checkElementIndex(index, ((Number) size).intValue());
    }

    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) throw new IndexOutOfBoundsException();
        return index;
    }
}
