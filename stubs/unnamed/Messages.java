// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class Messages {
    public static String format(String string) {
        return null;
    }
}
