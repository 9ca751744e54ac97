// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StringHelper {
    public static void appendAll(StringBuilder o, String text, String text2, String text3, String text4) {
    }
}
