// Stand-in for Play services' string helpers as Firebase Auth uses them, under a renamed name.
package unnamed;

public class TokenStrings {
    /** An empty string becomes null; any other value is kept. */
    public static String normalize(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
