/*
 * Bases equality, hashing and byte encoding on the ASN.1 primitive returned by getContent().
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class EncodableKey implements Asn1Object, EncodedForm {

    @Override
    public abstract Asn1Primitive getContent();

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any Asn1Object, not only subclasses, and compares content with
        // equalsContent.
        if (!(obj instanceof Asn1Object)) {
            return false;
        }
        return getContent().equalsContent(((Asn1Object) obj).getContent());
    }

    @Override
    public final byte[] getEncoded() throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Asn1Primitive content = getContent();
        // A null content throws NullPointerException here before anything is written.
        content.getClass();
        new Asn1Writer(byteArrayOutputStream, 2).write(content);
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public int hashCode() {
        return getContent().hashCode();
    }

    /**
     * The same as getEncoded, except that the bytes are written by CompactAsn1Writer instead of
     * Asn1Writer.
     */
    public final byte[] getEncodedCompact() throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Asn1Primitive content = getContent();
        content.getClass();
        new CompactAsn1Writer(byteArrayOutputStream, 2).write(content);
        return byteArrayOutputStream.toByteArray();
    }
}
