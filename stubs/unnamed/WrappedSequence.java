// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class WrappedSequence extends Asn1Sequence {
    public Asn1Primitive primitive;
    public WrappedSequence(Asn1Primitive primitive) {
        this.primitive = primitive;
    }
}
