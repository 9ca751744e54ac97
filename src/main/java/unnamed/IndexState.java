/*
 * Immutable value pairing a sequence number with a non-null offset; equality, hashing and printing
 * all use both fields.
 */
package unnamed;

public final class IndexState {
    public final long sequenceNumber;
    public final IndexOffset offset;

    public IndexState(long seqNum, IndexOffset indexOffset) {
        this.sequenceNumber = seqNum;
        if (indexOffset == null) {
            String str = "Null offset";
            // Logger3.throwNullPointer is expected to throw. If it returns, throw null still
            // raises a NullPointerException, so no instance holds a null offset.
            Logger3.throwNullPointer(str);
            throw null;
        }
        this.offset = indexOffset;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof IndexState) {
            IndexState other = (IndexState) obj;
            if (this.sequenceNumber == other.sequenceNumber && this.offset.equals(other.offset)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        long j = this.sequenceNumber;
        // Folds the long's two halves into an int. For sequence number 5 that is 5, and XOR with
        // 1000003 gives 1000006 before the offset's hash is mixed in.
        int hash = ((int) (j ^ (j >>> 32))) ^ 1000003;
        return (hash * 1000003) ^ this.offset.hashCode();
    }

    @Override
    public String toString() {
        long j = this.sequenceNumber;
        String obj = this.offset.toString();
        StringBuilder sb = new StringBuilder("IndexState{sequenceNumber=");
        sb.append(j);
        sb.append(", offset=");
        sb.append(obj);
        sb.append("}");
        return sb.toString();
    }
}
