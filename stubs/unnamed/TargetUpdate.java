// Stand-in for Firestore's target change of a remote event.
package unnamed;

public class TargetUpdate {
    public final ByteBlob resumeToken;
    public final KeyCollection addedDocuments;
    public final KeyCollection removedDocuments;

    public TargetUpdate(ByteBlob resumeToken, KeyCollection addedDocuments, KeyCollection removedDocuments) {
        this.resumeToken = resumeToken;
        this.addedDocuments = addedDocuments;
        this.removedDocuments = removedDocuments;
    }
}
