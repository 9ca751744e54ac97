// Stand-in for AndroidX Core WindowInsetsAnimationCompat.Impl30.
package unnamed;

import android.view.WindowInsetsAnimation;

public class AnimationImplApi30 extends AnimationImpl {
    public final WindowInsetsAnimation animation;

    public AnimationImplApi30(WindowInsetsAnimation animation) {
        super(animation.getTypeMask(), animation.getInterpolator(), animation.getDurationMillis());
        this.animation = animation;
    }
}
