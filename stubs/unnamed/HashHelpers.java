// Stand-in for a piece of a bundled library.
package unnamed;

public class HashHelpers {
    public static int mixString(int intValue, int intValue2, String text) {
        return 0;
    }
}
