// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StateChecksVariant {
    public static void checkState(String text, boolean z) {
    }
}
