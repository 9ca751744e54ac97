// Stand-in for a piece of Bouncy Castle.
package unnamed;

import java.io.ByteArrayOutputStream;

public class CompactAsn1Writer {
    public ByteArrayOutputStream byteArrayOutputStream;
    public int intValue;

    public CompactAsn1Writer(ByteArrayOutputStream byteArrayOutputStream, int intValue) {
        this.byteArrayOutputStream = byteArrayOutputStream;
        this.intValue = intValue;
    }

    public Object write(Asn1Primitive asn1Primitive) {
        return null;
    }
}
