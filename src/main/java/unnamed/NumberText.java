package unnamed;

public final class NumberText {
    // withSuffix("m ago", 5) is "5m ago".
    public static String withSuffix(String suffix, long value) {
        return value + suffix;
    }
}
