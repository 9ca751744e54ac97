// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StateAssertions {
    public static void checkState(boolean enabled) {
    }
}
