package unnamed;

/** Holds only static members: builds a message from two numbers, e.g. "Expected block size: 4; got: 2". */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String appendPair(int expected, int actual, String before, String between, StringBuilder builder) {
        return builder.append(before).append(expected).append(between).append(actual).toString();
    }
}
