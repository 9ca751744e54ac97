/*
 * Appends two steps to an lm4 path, both scaled by size * scale.
 */
package unnamed;

public final class SinePathSegment extends u77 {
    @Override
    public final void l(lm4 path, float scale, float size) {
        path.d(size * scale, 180.0F, 90.0F);
        double sizeValue = size;
        double scaleValue = scale;
        // sin 90° is 1 and sin 0° is 0, so this passes (size * scale, 0); size 4 with scale 0.5
        // gives (2, 0).
        path.c((float)(Math.sin(Math.toRadians(90.0D)) * sizeValue * scaleValue), (float)(Math.sin(Math.toRadians(0.0D)) * sizeValue * scaleValue));
    }
}
