// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TaggedSequence extends Asn1Sequence {
    public int value;
    public Asn1Primitive primitive;
    public int contentsLength;
    public TaggedSequence(Asn1Primitive primitive, int value) {
        this.primitive = primitive;
        this.value = value;
    }
}
