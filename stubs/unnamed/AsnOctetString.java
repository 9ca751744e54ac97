// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class AsnOctetString {
    public byte[] byteArray;
    public int iValue;

    public AsnOctetString(byte[] byteArray, int iValue) {
        this.byteArray = byteArray;
        this.iValue = iValue;
    }
}
