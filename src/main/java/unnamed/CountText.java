package unnamed;

/** Short relative-time labels such as "3h ago". */
public final class CountText {
    public static String format(String suffix, long count) {
        return count + suffix;
    }
}
