// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ByteArrayChunk {
    public byte[] byteArray;
    public int iValue;

    public ByteArrayChunk(byte[] byteArray, int iValue) {
        this.byteArray = byteArray;
        this.iValue = iValue;
    }
}
