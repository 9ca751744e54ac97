// Stand-in for Firestore's query purposes.
package unnamed;

public enum TargetUsage {
    LISTEN,
    EXISTENCE_FILTER_MISMATCH,
    LIMBO_RESOLUTION
}
