package unnamed;

/** Appends a number and its suffix, e.g. "2y ago". */
public final class BuilderText {
    public static String appendNumber(StringBuilder builder, long number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }
}
