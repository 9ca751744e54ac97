// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.animation.ValueAnimator;

public class wz0 {
    public ValueAnimator R0;
    public float S0;
    public boolean T0;
}
