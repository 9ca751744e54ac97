// Stand-in for Material RippleUtils.
package unnamed;

import android.content.res.ColorStateList;

public final class RippleColors {
    private RippleColors() {
    }

    /** The ripple colours to use; none gives a transparent ripple. */
    public static ColorStateList sanitize(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(0);
    }
}
