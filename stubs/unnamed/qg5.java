// Stand-in for Firestore's utilities: a is the shared random source.
package unnamed;

import java.security.SecureRandom;

public final class qg5 {
    public static final SecureRandom a = new SecureRandom();
}
