// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class ByteArrayAsn1 extends Asn1OctetString {
    public byte[] byteArray;
    public int intValue;

    public ByteArrayAsn1(byte[] byteArray, int intValue) {
        this.byteArray = byteArray;
        this.octets = byteArray;
        this.intValue = intValue;
    }
}
