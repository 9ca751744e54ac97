// Stand-in for a piece of Bouncy Castle.
package unnamed;

import java.io.ByteArrayOutputStream;

public class CompactAsn1Writer {
    public ByteArrayOutputStream byteArrayOutputStream;
    public int iValue;

    public CompactAsn1Writer(ByteArrayOutputStream byteArrayOutputStream, int iValue) {
        this.byteArrayOutputStream = byteArrayOutputStream;
        this.iValue = iValue;
    }

    public Object write(Asn1Primitive asn1Primitive) {
        return null;
    }
}
