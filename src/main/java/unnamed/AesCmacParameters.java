/*
 * Immutable key-size parameters for an AES-CMAC PRF. create() accepts only 16 or 32 bytes and
 * throws the checked InvalidAlgorithmParameterException unchecked through sneakyThrow; equality
 * and hashing depend only on the key size.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.util.Objects;

public final class AesCmacParameters extends BaseParameters {
    public final int keySizeBytes;

    public AesCmacParameters(int keySizeBytes) {
        this.keySizeBytes = keySizeBytes;
    }

    public static AesCmacParameters create(int keySizeBytes) {
        try {
            if (keySizeBytes == 16 || keySizeBytes == 32) {
                return new AesCmacParameters(keySizeBytes);
            }
            // The message reports bits, so a 24-byte request reads "Invalid key size 192; ...".
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit are supported", keySizeBytes * 8));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean requiresIdentifier() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AesCmacParameters)) {
            return false;
        }
        return ((AesCmacParameters) obj).keySizeBytes == this.keySizeBytes;
    }

    @Override
    public int hashCode() {
        return Objects.hash(AesCmacParameters.class, Integer.valueOf(this.keySizeBytes));
    }

    @Override
    public String toString() {
        int i = this.keySizeBytes;
        // The builder capacity is the size's digit count plus 34, exactly the length of the two
        // fixed text pieces.
        return MapFactory.buildString(new StringBuilder(String.valueOf(i).length() + 34), "AesCmac PRF Parameters (", i, "-byte key)");
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause; the
     * RuntimeException return type only lets callers write "throw sneakyThrow(t)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
