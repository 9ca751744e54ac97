// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import java.util.Enumeration;

public class Asn1Sequence extends Asn1Primitive {
    public static Asn1Sequence getInstance(Object value) {
        return null;
    }

    public Object size() {
        return null;
    }

    public Enumeration getObjects() {
        return null;
    }
}
