// Stands in for Material's color utilities, under another of their names.
package unnamed;

/**
 * Math here is in float where Material's utilities use double, so results can differ in the last
 * digits.
 */
public final class ColorMath {
    public static final float[][] SRGB_TO_XYZ = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};

    public static float linearize(int component) {
        float normalized = component / 255.0f;
        return normalized <= 0.04045f ? normalized / 12.92f * 100.0f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f) * 100.0f;
    }

    public static int argbFromLstar(float lstar) {
        float y = lstar > 8.0f ? (float) Math.pow((lstar + 16.0f) / 116.0f, 3.0) : lstar / 903.2963f;
        float srgb = y <= 0.0031308f ? y * 12.92f : 1.055f * (float) Math.pow(y, 1.0f / 2.4f) - 0.055f;
        int component = Math.max(0, Math.min(255, Math.round(srgb * 255.0f)));
        return 0xFF000000 | (component << 16) | (component << 8) | component;
    }
}
