// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StandardOutcome3 {
    public static void log(String text) {
    }
}
