// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class Asn1OctetString {
    /**
     * Throws for byte arrays, which Bouncy Castle parses.
     */
    public static Asn1OctetString getInstance(Object value) {
        if (value == null || value instanceof Asn1OctetString) {
            return (Asn1OctetString) value;
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + value.getClass().getName());
    }

    public byte[] octets;

    public byte[] getOctets() {
        return octets;
    }
}
