package unnamed;

/** Checks of the bundled database and Firestore code, and the name rules of the sign-up form. */
public final class DatabaseUtils {
    private DatabaseUtils() {
    }

    /** A broken internal rule; the message is formatted with the arguments. */
    public static void check(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, args));
        }
    }

    public static void hardAssert(boolean condition, String message) {
        check(condition, message);
    }

    public static void checkState(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(message, args));
        }
    }

    /** The rows the connection's last statement changed. */
    public static int getChangeCount(SqlConnection connection) {
        return (int) android.database.DatabaseUtils.longForQuery(connection.database, "SELECT changes()", null);
    }

    /** For example "  John   Michael " gives "John Michael". */
    public static String normalizeSpaces(String text) {
        return text == null ? "" : text.trim().replaceAll("\\s+", " ");
    }

    /** At least two names of two letters or more, e.g. "John Michael" but not "John" or "J M". */
    public static boolean isFullName(String name) {
        int names = 0;
        for (String part : normalizeSpaces(name).split(" ")) {
            if (part.length() >= 2) names++;
        }
        return names >= 2;
    }
}
