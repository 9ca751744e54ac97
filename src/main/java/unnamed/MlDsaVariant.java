/*
 * Six fixed ML-DSA parameter choices, each pairing a lowercase algorithm name with a strength of
 * 2, 3 or 5. Each SHA-512 variant shares the strength of its base set.
 */
package unnamed;

public final class MlDsaVariant {
    public static final MlDsaVariant ML_DSA_44 = new MlDsaVariant("ml-dsa-44", 2);
    public static final MlDsaVariant ML_DSA_65 = new MlDsaVariant("ml-dsa-65", 3);
    public static final MlDsaVariant ML_DSA_87 = new MlDsaVariant("ml-dsa-87", 5);
    public static final MlDsaVariant ML_DSA_44_WITH_SHA512 = new MlDsaVariant("ml-dsa-44-with-sha512", 2);
    public static final MlDsaVariant ML_DSA_65_WITH_SHA512 = new MlDsaVariant("ml-dsa-65-with-sha512", 3);
    public static final MlDsaVariant ML_DSA_87_WITH_SHA512 = new MlDsaVariant("ml-dsa-87-with-sha512", 5);
    public final String algorithmName;
    public final int strength;

    /**
     * The constructor is public and equals is not overridden, so two instances with the same name
     * and strength are still not equal.
     */
    public MlDsaVariant(String str, int i) {
        this.algorithmName = str;
        this.strength = i;
    }
}
