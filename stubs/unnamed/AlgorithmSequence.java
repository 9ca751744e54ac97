// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class AlgorithmSequence extends Asn1Primitive {
    public Object owner;
    public Object value1;

    public AlgorithmSequence(Object owner, Object value1) {
        this.owner = owner;
        this.value1 = value1;
    }

    public Object cachedLength;

}
