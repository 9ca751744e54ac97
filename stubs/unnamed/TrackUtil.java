// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TrackUtil {
    public static ItemOrdering ORDERING;

    public static String normalizeLanguage(String language) {
        return AudioUtils.normalizeLanguageTag(language);
    }

    // 4 for the same language, 3 when one tag extends the other, 2 for the same primary language.
    public static int getLanguageScore(TrackFormat format, String language, boolean allowUndetermined) {
        String own = normalizeLanguage(format.language);
        String wanted = normalizeLanguage(language);
        if (own == null || wanted == null || own.isEmpty() || wanted.isEmpty()) {
            return allowUndetermined && own == null ? 1 : 0;
        }
        if (own.equals(wanted)) {
            return 4;
        }
        if (own.startsWith(wanted + "-") || wanted.startsWith(own + "-")) {
            return 3;
        }
        return own.split("-", 2)[0].equals(wanted.split("-", 2)[0]) ? 2 : 0;
    }

    // The number of the format's role flags that are not preferred; fewer ranks higher.
    public static int getRoleFlagScore(TrackFormat format, int preferredRoleFlags) {
        return Integer.bitCount(format.roleFlags & ~preferredRoleFlags);
    }
}
