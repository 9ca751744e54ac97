// Stands in for the argument and state checks of the bundled media and Guava libraries.
package unnamed;

import android.util.Log;

public final class Preconditions2 {
    public static void check(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void check(String message, boolean expression) {
        if (!expression) throw new IllegalStateException(message);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    /**
     * String.format throws when the template does not fit the value, unlike Guava, whose lenient
     * format only fills %s and never throws.
     */
    public static void checkArgument(Object value, String template, boolean expression) {
        if (!expression) throw new IllegalArgumentException(String.format(template, value));
    }

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) throw new IllegalStateException(message);
    }

    public static void checkState(Object value, String template, boolean expression) {
        if (!expression) throw new IllegalStateException(String.format(template, value));
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return index;
    }

    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }

    public static <T> T checkNotNull(T reference, String name) {
        if (reference == null) throw new NullPointerException(name);
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object value, String template) {
        if (reference == null) throw new NullPointerException(String.format(template, value));
        return reference;
    }

    public static <T> T requireNonNull(T reference, String name) {
        if (reference == null) throw new NullPointerException(name);
        return reference;
    }

    public static Object unwrap(Object state) {
        return state;
    }

    public static void warn(String tag, String template, Object value) {
        Log.w(tag, template + " " + value);
    }

    // As the emoji font loader's callback: a failed load is dropped.
    public void onFailure(Throwable error) {
    }
}
