// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class Asn1Encodable {
    public Object toPrimitive() {
        return null;
    }
}
