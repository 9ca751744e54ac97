// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class Asn1OctetString {
    public static Asn1OctetString getInstance(Object value) {
        return null;
    }

    public Object getOctets() {
        return null;
    }
}
