// Stand-in for the fade listener of Material's exposed dropdown end icon.
package unnamed;

import android.animation.ValueAnimator;

public final class ExposedAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final ExposedDropdownDelegate dropdown;
    public final int kind;

    public ExposedAnimatorUpdate(ExposedDropdownDelegate dropdown, int kind) {
        this.dropdown = dropdown;
        this.kind = kind;
    }

    /** Fades the end icon with the animation. */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        dropdown.endIconView.setAlpha((Float) animation.getAnimatedValue());
    }
}
