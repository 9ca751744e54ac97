// Stand-in for Firestore's target data: a query target with its id, sequence number, purpose, versions and resume token.
package unnamed;

/**
 * Firestore's TargetData compares all its fields in equals and hashCode, but this stub does not
 * override them, so its records compare by identity.
 */
public class TargetRecord {
    public final Object target;
    public final int targetId;
    public final long sequenceNumber;
    public final Object purpose;
    public final VersionStamp snapshotVersion;
    public final VersionStamp lastLimboFreeSnapshotVersion;
    public final Object resumeToken;
    public final Integer expectedCount;

    public TargetRecord(Object target, int targetId, long sequenceNumber, Object purpose) {
        this(target, targetId, sequenceNumber, purpose, VersionStamp.NONE, VersionStamp.NONE, ByteBlob.EMPTY, null);
    }

    public TargetRecord(Object target, int targetId, long sequenceNumber, Object purpose, VersionStamp snapshotVersion, VersionStamp lastLimboFreeSnapshotVersion, Object resumeToken, Integer expectedCount) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
        this.expectedCount = expectedCount;
    }

    public TargetRecord withSequenceNumber(long sequenceNumber) {
        return new TargetRecord(target, targetId, sequenceNumber, purpose, snapshotVersion, lastLimboFreeSnapshotVersion, resumeToken, expectedCount);
    }

    public TargetRecord withResumeToken(Object resumeToken, VersionStamp snapshotVersion) {
        return new TargetRecord(target, targetId, sequenceNumber, purpose, snapshotVersion, lastLimboFreeSnapshotVersion, resumeToken, null);
    }
}
