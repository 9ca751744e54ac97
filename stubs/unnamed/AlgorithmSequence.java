// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class AlgorithmSequence {
    public ChunkList chunkList;
    public boolean bValue;

    public AlgorithmSequence(ChunkList chunkList, boolean bValue) {
        this.chunkList = chunkList;
        this.bValue = bValue;
    }

    public Object cachedLength;

    public AlgorithmIdentifier algorithmIdentifier;
    public Asn1OctetString asn1OctetString;

    public AlgorithmSequence(AlgorithmIdentifier algorithmIdentifier, Asn1OctetString asn1OctetString) {
        this.algorithmIdentifier = algorithmIdentifier;
        this.asn1OctetString = asn1OctetString;
    }
}
