// Stand-in for a piece of Bouncy Castle.
package unnamed;

import java.io.IOException;

public interface Asn1Object {
    Asn1Primitive getContent();

    byte[] getEncoded() throws IOException;
}
