// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class Asn1Encodable {
    public Asn1Primitive toPrimitive() {
        return null;
    }
}
