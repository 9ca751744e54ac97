/*
 * When the animation ends, moves the target back to translation 0. It then calls settle at 0 with
 * the stored owner flag and delay.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TranslationResetListener extends AnimatorListenerAdapter {
    public final int delay;
    public final boolean owner;
    public final TranslationAnimator reverse;

    public TranslationResetListener(TranslationAnimator reverse, boolean owner, int delay) {
        super();
        this.reverse = reverse;
        this.owner = owner;
        this.delay = delay;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        TranslationAnimator reverse = this.reverse;
        reverse.target.setTranslationX(0.0f);
        reverse.settle(0.0f, this.owner, this.delay);
    }
}
