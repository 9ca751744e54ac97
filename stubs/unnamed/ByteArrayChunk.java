// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ByteArrayChunk extends Asn1Primitive {
    public byte[] byteArray;
    public int intValue;

    public ByteArrayChunk(byte[] byteArray, int intValue) {
        this.byteArray = byteArray;
        this.intValue = intValue;
    }
}
