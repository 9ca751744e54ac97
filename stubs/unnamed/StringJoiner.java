// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StringJoiner {
    public static StringJoiner TINK;
    public static StringJoiner RAW;
}
