// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class AsnSequence extends AsnPrimitive {
    public AsnVector asnVector;
    public boolean flag;

    public AsnSequence(AsnVector asnVector, boolean flag) {
        this.asnVector = asnVector;
        this.flag = flag;
    }

    public Object cachedLength;
}
