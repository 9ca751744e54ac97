// Stand-in for a piece of a bundled library.
package unnamed;

import java.security.MessageDigest;

public interface DigestKey {
    void digestInto(MessageDigest messageDigest);
}
