// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class AlgorithmSequence extends Asn1Primitive {
    public ChunkList chunkList;
    public boolean flag;

    public AlgorithmSequence(ChunkList chunkList, boolean flag) {
        this.chunkList = chunkList;
        this.flag = flag;
    }

    public Object cachedLength;

    public AlgorithmIdentifier algorithmIdentifier;
    public Asn1OctetString asn1OctetString;

    public AlgorithmSequence(AlgorithmIdentifier algorithmIdentifier, Asn1OctetString asn1OctetString) {
        this.algorithmIdentifier = algorithmIdentifier;
        this.asn1OctetString = asn1OctetString;
    }
}
