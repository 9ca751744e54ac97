// Stand-in for a renamed Firebase Messaging helper that reports a failed registration.
package unnamed;

import java.io.IOException;

public final class r20 {
    /** Fails with the error code. */
    public static void i(String error) throws IOException {
        throw new IOException(error);
    }
}
