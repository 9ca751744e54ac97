/*
 * Holds twenty-four fixed presets, each wrapping one CoroutineOwner built from a size argument, a
 * count argument and a zero byte. The constants fall into twelve groups of four, suffixed A to D,
 * and the members of a group get identical constructor arguments. Callers pick a preset by
 * constant and read its spec field.
 */
package unnamed;

public final class CipherPresets {
    /**
     * The first argument, 16, 24 or 32, pairs with the 128, 192 or 256 in the name, and the
     * second, 5 or 7, pairs with the middle digit; every constant passes (byte) 0 as the third.
     */
    public static final CipherPresets KEY_128_5_A = new CipherPresets(new CoroutineOwner(16, 5, (byte) 0));
    /**
     * Same arguments as KEY_128_5_A; since CipherPresets does not override equals, the two are
     * told apart only by reference identity.
     */
    public static final CipherPresets KEY_128_5_B = new CipherPresets(new CoroutineOwner(16, 5, (byte) 0));
    public static final CipherPresets KEY_192_5_A = new CipherPresets(new CoroutineOwner(24, 5, (byte) 0));
    public static final CipherPresets KEY_192_5_B = new CipherPresets(new CoroutineOwner(24, 5, (byte) 0));
    public static final CipherPresets KEY_256_5_A = new CipherPresets(new CoroutineOwner(32, 5, (byte) 0));
    public static final CipherPresets KEY_256_5_B = new CipherPresets(new CoroutineOwner(32, 5, (byte) 0));
    public static final CipherPresets KEY_128_7_A = new CipherPresets(new CoroutineOwner(16, 7, (byte) 0));
    public static final CipherPresets KEY_128_7_B = new CipherPresets(new CoroutineOwner(16, 7, (byte) 0));
    public static final CipherPresets KEY_192_7_A = new CipherPresets(new CoroutineOwner(24, 7, (byte) 0));
    public static final CipherPresets KEY_192_7_B = new CipherPresets(new CoroutineOwner(24, 7, (byte) 0));
    public static final CipherPresets KEY_256_7_A = new CipherPresets(new CoroutineOwner(32, 7, (byte) 0));
    public static final CipherPresets KEY_256_7_B = new CipherPresets(new CoroutineOwner(32, 7, (byte) 0));
    public static final CipherPresets KEY_128_5_C = new CipherPresets(new CoroutineOwner(16, 5, (byte) 0));
    public static final CipherPresets KEY_128_5_D = new CipherPresets(new CoroutineOwner(16, 5, (byte) 0));
    public static final CipherPresets KEY_192_5_C = new CipherPresets(new CoroutineOwner(24, 5, (byte) 0));
    public static final CipherPresets KEY_192_5_D = new CipherPresets(new CoroutineOwner(24, 5, (byte) 0));
    public static final CipherPresets KEY_256_5_C = new CipherPresets(new CoroutineOwner(32, 5, (byte) 0));
    public static final CipherPresets KEY_256_5_D = new CipherPresets(new CoroutineOwner(32, 5, (byte) 0));
    public static final CipherPresets KEY_128_7_C = new CipherPresets(new CoroutineOwner(16, 7, (byte) 0));
    public static final CipherPresets KEY_128_7_D = new CipherPresets(new CoroutineOwner(16, 7, (byte) 0));
    public static final CipherPresets KEY_192_7_C = new CipherPresets(new CoroutineOwner(24, 7, (byte) 0));
    public static final CipherPresets KEY_192_7_D = new CipherPresets(new CoroutineOwner(24, 7, (byte) 0));
    public static final CipherPresets KEY_256_7_C = new CipherPresets(new CoroutineOwner(32, 7, (byte) 0));
    public static final CipherPresets KEY_256_7_D = new CipherPresets(new CoroutineOwner(32, 7, (byte) 0));

    /**
     * Set once in the constructor, which accepts any value including null.
     */
    public final CoroutineOwner spec;

    public CipherPresets(final CoroutineOwner spec) {
        this.spec = spec;
    }
}
