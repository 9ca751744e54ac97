// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StatusUtils {
    public static Object sanitize(StreamStatus status) {
        return null;
    }
}
