// Stand-in for Firestore's change on the watch stream.
package unnamed;

public abstract class WatchStreamChange {
}
