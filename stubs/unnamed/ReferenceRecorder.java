// Stand-in for Firestore's reference delegate: tells the garbage collector which documents are still referenced.
package unnamed;

public class ReferenceRecorder {
    private long sequenceNumber;

    public long currentSequenceNumber() {
        return sequenceNumber;
    }

    /** Marks the document as referenced now. */
    public void updateReference(DocKey key) {
    }
}
