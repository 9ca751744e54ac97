// Stand-in for Firestore's snapshot listen options.
package unnamed;

public class ListenerOptions {
    public boolean includeDocumentMetadataChanges;
    public boolean includeQueryMetadataChanges;
    public boolean waitForSyncWhenOnline;
}
