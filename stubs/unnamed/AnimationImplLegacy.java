// Stand-in for AndroidX Core WindowInsetsAnimationCompat.Impl21.
package unnamed;

import android.view.animation.Interpolator;

public class AnimationImplLegacy extends AnimationImpl {
    public AnimationImplLegacy(int typeMask, Interpolator interpolator, long durationMillis) {
        super(typeMask, interpolator, durationMillis);
    }
}
