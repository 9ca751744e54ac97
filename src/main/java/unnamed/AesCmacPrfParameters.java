/*
 * Holds the key size for an AES-CMAC pseudorandom function and compares instances by that size
 * alone. The factory method accepts only 16 or 32 bytes, while the public constructor stores any
 * value without checking it.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.util.Objects;

public final class AesCmacPrfParameters extends Parameters {
    public final int keySizeBytes;

    public AesCmacPrfParameters(int keySizeBytes) {
        this.keySizeBytes = keySizeBytes;
    }

    /**
     * Any size other than 16 or 32 bytes is rejected, and the message reports the size in bits, so
     * a 24-byte request reads "Invalid key size 192". The checked exception is rethrown through
     * sneakyThrow, so callers get it without a throws clause.
     */
    public static AesCmacPrfParameters create(int keySizeBytes) {
        try {
            if (keySizeBytes == 16 || keySizeBytes == 32) {
                return new AesCmacPrfParameters(keySizeBytes);
            }
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit are supported", Integer.valueOf(keySizeBytes << 3)));
        } catch (InvalidAlgorithmParameterException e) {
            throw sneakyThrow(e);
        }
    }

    @Override // unnamed.Parameters
    public final boolean hasIdRequirement() {
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AesCmacPrfParameters)) {
            return false;
        }
        return ((AesCmacPrfParameters) other).keySizeBytes == this.keySizeBytes;
    }

    @Override
    public final int hashCode() {
        // The class object is hashed together with the size, which stays consistent with equals
        // comparing only the size.
        return Objects.hash(AesCmacPrfParameters.class, Integer.valueOf(this.keySizeBytes));
    }

    @Override
    public final String toString() {
        return Labels.format(this.keySizeBytes, "AesCmac PRF Parameters (", "-byte key)");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
