/*
 * Builds three parameter presets once, in static initialization. Two of them are MAC parameter
 * sets using the preferred hash, and one is a compact key parameter set. Five builds run in order
 * inside a labelled block. Any exception is reported and breaks out of the block, so the presets
 * after it stay null. The final fields are assigned after the block, whether or not a build
 * failed.
 */
package unnamed;

public abstract class EncryptionPresets {
    public static final KeyParameters compactKey;
    public static final MacParameters primaryKey, secondaryKey;

    static {
        MacVariant extendedVariant = MacVariant.EXTENDED;
        MacVariant standardVariant = MacVariant.STANDARD;
        HashAlgorithm hashAlgorithm = HashAlgorithm.PREFERRED;
        MacParameters primary = null;
        MacParameters secondary = null;
        KeyParameters compact = null;
        // A failing build leaves it and all later presets null.
        presets: {
            try {
                // Primary preset: key size 32, tag size 16, standard variant.
                MacParametersBuilder builder = new MacParametersBuilder(14);
                builder.setKeySize(32);
                builder.setTagSize(16);
                builder.hashAlgorithm = hashAlgorithm;
                builder.variant = standardVariant;
                primary = builder.build();
            }
            catch (Exception exception) {
                Logger7.report(exception);
                break presets;
            }

            try {
                MacParametersBuilder builder = new MacParametersBuilder(14);
                builder.setKeySize(32);
                builder.setTagSize(32);
                builder.hashAlgorithm = hashAlgorithm;
                builder.variant = standardVariant;
                builder.build();
            }
            catch (Exception exception) {
                Logger7.report(exception);
                break presets;
            }

            try {
                MacParametersBuilder builder = new MacParametersBuilder(14);
                builder.setKeySize(64);
                builder.setTagSize(32);
                builder.hashAlgorithm = hashAlgorithm;
                builder.variant = extendedVariant;
                builder.build();
            }
            catch (Exception exception) {
                Logger7.report(exception);
                break presets;
            }

            // Secondary preset: key size 64, tag size 64, extended variant.
            try {
                MacParametersBuilder builder = new MacParametersBuilder(14);
                builder.setKeySize(64);
                builder.setTagSize(64);
                builder.hashAlgorithm = hashAlgorithm;
                builder.variant = extendedVariant;
                secondary = builder.build();
            }
            catch (Exception exception) {
                Logger7.report(exception);
                break presets;
            }

            // Compact preset: key size 32, tag size 16, preferred key variant.
            try {
                KeyParametersBuilder builder = new KeyParametersBuilder(4);
                builder.setKeySize(32);
                builder.setTagSize(16);
                builder.variant = KeyVariant.PREFERRED;
                compact = builder.build();
            }
            catch (Exception exception) {
                Logger7.report(exception);
                break presets;
            }
        }
        // Assigning here, after the block, gives each static final field exactly one assignment on
        // every path, including after a break.
        primaryKey = primary;
        secondaryKey = secondary;
        compactKey = compact;
    }
}
