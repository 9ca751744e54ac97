/*
 * Iterates the bytes of a concatenation by walking its pieces in order and reading each piece
 * through its own ChunkByteIterator. current holds the iterator for the piece being read and
 * becomes null when no pieces remain, which is what hasNext reports.
 */
package unnamed;

public final class ByteSequenceIterator extends ByteIteratorBase {

    public final SnapshotIterator pieces;

    public ByteIteratorBase current;

    public ByteSequenceIterator(ConcatenatedBytes bytes) {
        super(6);
        this.pieces = new SnapshotIterator(bytes);
        this.current = nextIterator();
    }

    public final ChunkByteIterator nextIterator() {
        SnapshotIterator pieces = this.pieces;
        if (pieces.hasNext()) {
            return new ChunkByteIterator(pieces.nextPiece());
        }
        return null;
    }

    @Override
    public final boolean hasNext() {
        return this.current != null;
    }

    @Override
    public final byte nextByte() {
        ByteIteratorBase iterator = this.current;
        if (iterator != null) {
            byte value = iterator.nextByte();
            // Once the current piece is drained, move on to the next one right away, so hasNext
            // turns false exactly after the last byte.
            if (!this.current.hasNext()) {
                this.current = nextIterator();
            }
            return value;
        }
        IteratorErrors.noSuchElement();
        return 0;
    }
}
