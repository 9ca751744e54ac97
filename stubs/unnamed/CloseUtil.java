// Stands in for a renamed group of helpers of bundled libraries (Guava collections, media3 data sources).
package unnamed;

import java.io.IOException;

public class CloseUtil {
    public CloseUtil(Object... args) {
    }

    // Whether any item passes the predicate; predicates that are not Java predicates pass none.
    public static boolean anyMatch(Iterable items, Object predicate) {
        if (!(predicate instanceof java.util.function.Predicate)) return false;
        for (Object item : items) if (((java.util.function.Predicate) predicate).test(item)) return true;
        return false;
    }

    public static Object cancel(Object... args) {
        return null;
    }

    public static void closeQuietly(Object closeable) {
        try {
            if (closeable instanceof java.io.Closeable) ((java.io.Closeable) closeable).close();
        } catch (Exception ignored) {
        }
    }

    public static Object removeRemainingMatching(Object... args) {
        return null;
    }

    public static Object write(Object... args) throws IOException {
        return null;
    }
}
