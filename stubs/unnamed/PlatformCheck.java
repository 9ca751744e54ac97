// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class PlatformCheck {
    public static boolean isAndroid() {
        return false;
    }
}
