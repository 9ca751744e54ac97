// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StateChecks {
    public static void checkState(String text, boolean z) {
    }
    public static void checkState(boolean enabled) {
    }
}
