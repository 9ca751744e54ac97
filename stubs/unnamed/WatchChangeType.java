// Stand-in for Firestore's kinds of watch target change.
package unnamed;

public enum WatchChangeType {
    NoChange,
    Added,
    Removed,
    Current,
    Reset
}
