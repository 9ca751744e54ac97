// Stand-in for Firestore's hard assertions.
package unnamed;

public final class Conditions {
    /** Fails with the message when the condition is false. */
    public static void checkState(boolean condition, String message) {
        if (!condition) throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
    }
}
