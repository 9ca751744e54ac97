/*
 * Returns the two byte arrays, in field order, as the two elements of a new AlgorithmSequence that
 * serves as this key's content.
 */
package unnamed;

public final class ByteChunkSource extends EncodableKey {
    public byte[] firstChunk;
    public byte[] secondChunk;

    @Override
    public final Asn1Primitive getContent() {
        ChunkList chunks = new ChunkList(0, (byte) 0);
        chunks.add(new ByteArrayChunk(this.firstChunk, 0));
        chunks.add(new ByteArrayChunk(this.secondChunk, 0));
        AlgorithmSequence body = new AlgorithmSequence(chunks, false);
        body.cachedLength = -1;
        return body;
    }

}
