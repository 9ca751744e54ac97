// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TimeUtils {
    public static Object NONE;
}
