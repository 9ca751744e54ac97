// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class Utf8Checker {
    public static Object INSTANCE;
    public static Object processor;
    public static int encodedLength(String str) {
        return 0;
    }
}
