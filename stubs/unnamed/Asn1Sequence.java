// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import java.util.Enumeration;

public class Asn1Sequence extends Asn1Primitive {
    public final java.util.ArrayList<Object> elements = new java.util.ArrayList<>();

    public static Asn1Sequence getInstance(Object value) {
        // Byte arrays throw here, where Bouncy Castle parses them into a sequence.
        if (value == null || value instanceof Asn1Sequence) {
            return (Asn1Sequence) value;
        }
        if (value instanceof Asn1Object && ((Asn1Object) value).getContent() instanceof Asn1Sequence) {
            return (Asn1Sequence) ((Asn1Object) value).getContent();
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + value.getClass().getName());
    }

    public int size() {
        return elements.size();
    }

    public Enumeration getObjects() {
        return java.util.Collections.enumeration(elements);
    }
}
