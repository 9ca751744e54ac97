// Stand-in for Firestore's remote event: what the watch stream changed.
package unnamed;

public class RemoteEventData {
    public Object snapshotVersion;
    /** Target id to TargetUpdate. */
    public Object targetChanges;
    /** Target ids whose results no longer match. */
    public Object targetMismatches;
    /** Document key to SnapshotInternal. */
    public Object documentUpdates;
    /** Keys of documents in limbo. */
    public Object limboDocuments;
}
