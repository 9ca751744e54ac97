// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SizeChecks {
    public static void checkLength(int length, int value) {
    }
    public static void fail(Object object, String text) {
    }
}
