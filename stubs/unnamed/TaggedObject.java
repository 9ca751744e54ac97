// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TaggedObject {
    public int explicitness;
    public Asn1Encodable object;
    public int encoding;
    public boolean isExplicit() {
        return false;
    }
}
