// Stand-in for a piece of a bundled library.
package unnamed;

public class HashUtils {
    public static int combine(int intValue, int intValue2, int intValue3) {
        return 0;
    }
}
