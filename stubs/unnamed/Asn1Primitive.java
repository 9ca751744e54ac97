// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import java.io.IOException;

public class Asn1Primitive {
    /**
     * Gives null, where Bouncy Castle parses the bytes.
     */
    public static Asn1Primitive fromByteArray(byte[] byteArray) {
        return null;
    }

    public boolean l(Asn1Primitive other) {
        return false;
    }

    public void m(ni8 output, boolean withTag) throws IOException {
    }

    public boolean n() {
        return false;
    }

    public int o(boolean withTag) {
        return 0;
    }

    public boolean asn1Equals(Asn1Primitive o) {
        return false;
    }

    public void encode(DerWriter out, boolean withTag) throws IOException {
    }

    public int encodedLength(boolean withTag) {
        return 0;
    }

    public boolean isConstructed() {
        return false;
    }

    public boolean primitiveEquals(Asn1Primitive other) {
        return false;
    }

    public void encode(DerOutput out, boolean withTag) throws IOException {
    }

    /**
     * Gives null, where Bouncy Castle returns the encoding.
     */
    public byte[] getEncoded() {
        return null;
    }

    public boolean equalsContent(Asn1Primitive other) {
        return false;
    }

    public static Asn1Primitive fromBytes(byte[] bytes) {
        return null;
    }
}
