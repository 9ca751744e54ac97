// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class AsnOctetString {
    public byte[] byteArray;
    public int intValue;

    public AsnOctetString(byte[] byteArray, int intValue) {
        this.byteArray = byteArray;
        this.intValue = intValue;
    }
}
