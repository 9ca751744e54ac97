// Stand-in for a piece of Bouncy Castle: an ASN.1 structure and its encoding.
package unnamed;

import java.io.IOException;

public class nn2 {
    public byte[] encoded = new byte[0];

    public byte[] getEncoded() throws IOException {
        return encoded.clone();
    }
}
