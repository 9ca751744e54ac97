// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SignatureParser {
    public Object getMatchingKeys(byte[] bArr) {
        return null;
    }
}
