// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.List;

public class SignatureParser {
    public List<SignatureKey> getMatchingKeys(byte[] bArr) {
        return null;
    }
}
