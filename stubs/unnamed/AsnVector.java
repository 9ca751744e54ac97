// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class AsnVector {
    public int iValue;
    public byte bValue;

    public AsnVector(int iValue, byte bValue) {
        this.iValue = iValue;
        this.bValue = bValue;
    }

    public void add(AsnOctetString asnOctetString) {
    }

    public void add(AsnTaggedBytes asnTaggedBytes) {
    }
}
