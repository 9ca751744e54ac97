// Stands in for Tink's KeySerializer for encoded keys, with Bouncy Castle and coroutine helpers.
package unnamed;

import java.io.IOException;

public class KeyEncoder {
    public final Class keyClass;

    public KeyEncoder(Class keyClass) {
        this.keyClass = keyClass;
    }

    public static Encoded encode(Object key, Object info) throws IOException {
        throw new IOException("key encoding is not served by this stand-in");
    }

    public static Encoded d(Object key, Object info) throws IOException {
        throw new IOException("key encoding is not served by this stand-in");
    }

    // No thread-local context to restore.
    public static ThreadLocalCoroutine threadLocalFor(Object delegate, Object context, Object oldValue) {
        return null;
    }

    /** An encoded key structure. */
    public interface Encoded {
        byte[] getEncoded() throws IOException;
    }
}
