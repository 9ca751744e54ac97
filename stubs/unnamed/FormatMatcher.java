// Stand-in for a piece of a bundled library.
package unnamed;

public class FormatMatcher {
    public static int matchRole(MediaFormatHolder mediaFormatHolder, Object value) {
        return 0;
    }

    public static Object normalize(String text) {
        return null;
    }
}
