/*
 * Applies each animated value of a ValueAnimator as the volume of the activity's main player. It
 * skips frames while the player is null.
 */
package unnamed;

import android.animation.ValueAnimator;

import tellalin.malipo.activities.RadioPlayerActivity;

/** kind 3: each frame of the music fade sets the main player's volume. */
public final class VolumeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RadioPlayerActivity activity;
    public final int kind;

    public VolumeUpdateListener(RadioPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (activity.playerMain != null) {
            // The cast needs a float animator such as ValueAnimator.ofFloat. Any other value type
            // throws ClassCastException here.
            activity.playerMain.setVolume((Float) animator.getAnimatedValue());
        }
    }
}
