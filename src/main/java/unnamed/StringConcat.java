package unnamed;

/** Holds only static members: builds description texts from parts and numbers. */
public final class StringConcat {
    private StringConcat() {
    }

    // "a" + 1 + "b" + 2 + "c", left open for more parts.
    public static StringBuilder withTwoInts(String first, int firstValue, String second, int secondValue, String third) {
        return new StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third);
    }

    public static String withInt(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
