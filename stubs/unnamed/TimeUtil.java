// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TimeUtil {
    public static void msToUs(long contentPositionMs) {
    }
}
