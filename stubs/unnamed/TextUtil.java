// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TextUtil {
    public static String appendAll(StringBuilder stringBuilder, String text, String s, String text2) {
        return null;
    }
}
