// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class AsnSequence {
    public AsnVector asnVector;
    public boolean bValue;

    public AsnSequence(AsnVector asnVector, boolean bValue) {
        this.asnVector = asnVector;
        this.bValue = bValue;
    }

    public Object cachedLength;
}
