// Stand-in for small helpers of the bundled libraries: Lifecycle.Event's values, Tink's FIPS
// compatibility check and Firestore's null check.
package unnamed;

public final class DiffUtils {
    private DiffUtils() {
    }

    /** The lifecycle events, in ordinal order. */
    public static LifecycleEvent[] allValues() {
        return LifecycleEvent.values();
    }

    /** Whether an algorithm of the FIPS compatibility kind may run; FIPS-only mode is off, so all may. */
    public static boolean isCompatible(int kind) {
        return true;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
