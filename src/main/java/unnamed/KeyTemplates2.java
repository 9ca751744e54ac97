/*
 * Holds twenty-four preset instances, each wrapping its own CoroutineOwner. The first constructor
 * argument is 16, 24 or 32 and the second is 6 or 8, matching the numbers in the constant's name,
 * and the third is always zero. There are four instances per combination. Because each is
 * constructed separately, constants with equal arguments are still distinct objects and compare
 * unequal by identity.
 */
package unnamed;

public final class KeyTemplates2 {
    /**
     * The A to D variants are built with identical arguments, and nothing in this class sets them
     * apart except their separate construction.
     */
    public static final KeyTemplates2 KEY16_TAG6_A = new KeyTemplates2(new CoroutineOwner(16, 6, (byte) 0));
    public static final KeyTemplates2 KEY16_TAG6_B = new KeyTemplates2(new CoroutineOwner(16, 6, (byte) 0));
    public static final KeyTemplates2 KEY16_TAG6_C = new KeyTemplates2(new CoroutineOwner(16, 6, (byte) 0));
    public static final KeyTemplates2 KEY16_TAG6_D = new KeyTemplates2(new CoroutineOwner(16, 6, (byte) 0));
    public static final KeyTemplates2 KEY16_TAG8_A = new KeyTemplates2(new CoroutineOwner(16, 8, (byte) 0));
    public static final KeyTemplates2 KEY16_TAG8_B = new KeyTemplates2(new CoroutineOwner(16, 8, (byte) 0));
    public static final KeyTemplates2 KEY16_TAG8_C = new KeyTemplates2(new CoroutineOwner(16, 8, (byte) 0));
    public static final KeyTemplates2 KEY16_TAG8_D = new KeyTemplates2(new CoroutineOwner(16, 8, (byte) 0));
    public static final KeyTemplates2 KEY24_TAG6_A = new KeyTemplates2(new CoroutineOwner(24, 6, (byte) 0));
    public static final KeyTemplates2 KEY24_TAG6_B = new KeyTemplates2(new CoroutineOwner(24, 6, (byte) 0));
    public static final KeyTemplates2 KEY24_TAG6_C = new KeyTemplates2(new CoroutineOwner(24, 6, (byte) 0));
    public static final KeyTemplates2 KEY24_TAG6_D = new KeyTemplates2(new CoroutineOwner(24, 6, (byte) 0));
    public static final KeyTemplates2 KEY24_TAG8_A = new KeyTemplates2(new CoroutineOwner(24, 8, (byte) 0));
    public static final KeyTemplates2 KEY24_TAG8_B = new KeyTemplates2(new CoroutineOwner(24, 8, (byte) 0));
    public static final KeyTemplates2 KEY24_TAG8_C = new KeyTemplates2(new CoroutineOwner(24, 8, (byte) 0));
    public static final KeyTemplates2 KEY24_TAG8_D = new KeyTemplates2(new CoroutineOwner(24, 8, (byte) 0));
    public static final KeyTemplates2 KEY32_TAG6_A = new KeyTemplates2(new CoroutineOwner(32, 6, (byte) 0));
    public static final KeyTemplates2 KEY32_TAG6_B = new KeyTemplates2(new CoroutineOwner(32, 6, (byte) 0));
    public static final KeyTemplates2 KEY32_TAG6_C = new KeyTemplates2(new CoroutineOwner(32, 6, (byte) 0));
    public static final KeyTemplates2 KEY32_TAG6_D = new KeyTemplates2(new CoroutineOwner(32, 6, (byte) 0));
    public static final KeyTemplates2 KEY32_TAG8_A = new KeyTemplates2(new CoroutineOwner(32, 8, (byte) 0));
    public static final KeyTemplates2 KEY32_TAG8_B = new KeyTemplates2(new CoroutineOwner(32, 8, (byte) 0));
    public static final KeyTemplates2 KEY32_TAG8_C = new KeyTemplates2(new CoroutineOwner(32, 8, (byte) 0));
    public static final KeyTemplates2 KEY32_TAG8_D = new KeyTemplates2(new CoroutineOwner(32, 8, (byte) 0));
    /**
     * The CoroutineOwner passed to the constructor, stored by reference and never reassigned.
     */
    public final CoroutineOwner parameters;
    // The curve, when the same renamed name is used as elliptic-curve key parameters.
    public EcCurve curve;

    public KeyTemplates2(CoroutineOwner coroutineOwner) {
        this.parameters = coroutineOwner;
    }
}
