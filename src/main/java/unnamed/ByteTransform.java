/*
 * Processes a byte message with a context, and serialises itself to bytes.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ByteTransform {
    public byte[] process(
            byte[] message, ContextHolder2 contextHolder) throws GeneralSecurityException;

    public byte[] toByteArray();
}
