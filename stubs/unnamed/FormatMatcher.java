// Stand-in for a piece of a bundled library.
package unnamed;

public class FormatMatcher {
    public static int matchRole(MediaFormatHolder mediaFormatHolder, Object value) {
        return 0;
    }

    public static String normalize(String text) {
        return text == null || text.isEmpty() || text.equals("und") ? null : text.toLowerCase(java.util.Locale.ROOT);
    }

    // 4 for the same language tag, 2 for the same base language, 1 for an undetermined one when allowed.
    public static int matchText(MediaFormatHolder format, String text, boolean allowUndetermined) {
        String have = normalize(format.language), want = normalize(text);
        if (have == null || want == null) {
            return allowUndetermined && have == null ? 1 : 0;
        }
        return have.equals(want) ? 4 : have.split("-")[0].equals(want.split("-")[0]) ? 2 : 0;
    }
}
