// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class Support {
    public static boolean isSupported(int formatSupport, Object enabled) {
        return false;
    }
}
