// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TimeUtil {
    public static long msToUs(long contentPositionMs) {
        return 0;
    }
    public static long usToMs(long timeUs) {
        return 0;
    }
}
