/*
 * Holds the size and noise parameters for the three ML-KEM parameter sets, indexed 0 to 2 for k of
 * 2, 3 and 4. It also checks that a packed polynomial vector uses only coefficients below the
 * modulus.
 */
package unnamed;

// Klasa za parametre ML-KEM-a koja uključuje različite setove parametara
public final class MlKemParameters
{
    public static final MlKemParameters[] PARAMETER_SETS;
    public final int k;
    public final int eta1;
    public final int polyVecBytes;
    public final int ciphertextBytes;
    public final int secretKeyBytes;
    public final MultiRoleAdapter encoder;
    
    static {
        PARAMETER_SETS = new MlKemParameters[] { new MlKemParameters(MlKemVariant.ML_KEM_512.k), new MlKemParameters(MlKemVariant.ML_KEM_768.k), new MlKemParameters(MlKemVariant.ML_KEM_1024.k) };
    }
    
    public MlKemParameters(final int k) {
        this.k = k;
        final int largeEta = 3;
        // eta1 is 3 for k = 2 and 2 for k = 3 or 4; any other k is reported through Logger6.fail.
        if (k == 2) {
            this.eta1 = largeEta;
        }
        else {
            final int eta1 = 2;
            if (k != 3) {
                if (k != 4) {
                    Logger6.fail(LabelFormatter.join(k, "", " is not supported for ML-KEM"));
                    throw null;
                }
                this.eta1 = eta1;
            }
            else {
                this.eta1 = eta1;
            }
        }
        // Each polynomial packs 256 coefficients at 12 bits, giving 384 bytes; for k = 3 this
        // yields 1152 and 1152 + 32 = 1184.
        final int vectorBytes = k * 384;
        this.polyVecBytes = vectorBytes;
        this.ciphertextBytes = vectorBytes + 32;
        this.secretKeyBytes = vectorBytes;
        this.encoder = new MultiRoleAdapter(this);
    }
    
    // Every packed 12-bit coefficient must be below the modulus 3329
    public final boolean isValidEncoding(final byte[] array) {
        // The array must hold at least k times 384 bytes; every coefficient is checked with no
        // early exit.
        int result = -1;
        for (int i = 0; i < this.k; i++) {
            final int offset = i * 384;
            int polyResult = -1;
            for (int j = 0; j < 128; j++) {
                final int base = j * 3 + offset;
                final int first = array[base] & 0xFF;
                final int second = array[base + 1] & 0xFF;
                // Subtracting 3329 leaves a negative number only for a valid coefficient, so the
                // AND keeps the sign bit only if all are valid. Example: bytes 0xFF, 0x0F give
                // 4095 for the first coefficient, which becomes 766 after subtraction and clears
                // the sign bit.
                polyResult = polyResult & ((short)((first | second << 8) & 0xFFF) - 3329)
                        & ((short)(((array[base + 2] & 0xFF) << 4 | second >> 4) & 0xFFF) - 3329);
            }
            result &= polyResult;
        }
        return result < 0;
    }
}
