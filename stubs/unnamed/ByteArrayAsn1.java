// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class ByteArrayAsn1 {
    public byte[] byteArray;
    public int iValue;

    public ByteArrayAsn1(byte[] byteArray, int iValue) {
        this.byteArray = byteArray;
        this.iValue = iValue;
    }
}
