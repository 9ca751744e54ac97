package unnamed;

/** Holds only static members: message texts built from parts. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    // The message followed by the number, e.g. "Unable to parse OutputPrefixType: 7".
    public static String concat(int number, String message) {
        return message + number;
    }

    public static String withPrefix(int number, String message) {
        return concat(number, message);
    }

    public static String format(long number, String before, String after) {
        return before + number + after;
    }
}
