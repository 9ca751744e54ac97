/*
 * Supplies a corner size that stays the same whatever the bounds rectangle is. Two instances are
 * equal only when their stored sizes compare equal with float ==.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // The rectangle is ignored, so the result never scales with the shape's bounds.
        return this.size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteCornerSize)) {
            return false;
        }
        return this.size == ((AbsoluteCornerSize) obj).size;
    }

    @Override
    public final int hashCode() {
        // Hashes the boxed size, so the hash follows the value that equals compares.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
