// Stands in for Bouncy Castle's ASN1ObjectIdentifier, under its renamed name.
package unnamed;

import java.util.Arrays;

public class ObjectIdentifier {
    public final byte[] contents;

    public ObjectIdentifier(byte[] contents) {
        this.contents = contents;
    }

    public boolean equalsIdentifier(ObjectIdentifier other) {
        return other != null && Arrays.equals(contents, other.contents);
    }
}
