// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class AsnVector {
    public int intValue;
    public byte byteValue;

    public AsnVector(int intValue, byte byteValue) {
        this.intValue = intValue;
        this.byteValue = byteValue;
    }

    public void add(AsnOctetString asnOctetString) {
    }

    public void add(AsnTaggedBytes asnTaggedBytes) {
    }
}
