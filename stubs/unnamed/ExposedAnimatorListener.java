// Stand-in for the end listener of Material's exposed dropdown end icon fade-out.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ExposedAnimatorListener extends AnimatorListenerAdapter {
    public final ExposedDropdownDelegate dropdown;
    public final int kind;

    public ExposedAnimatorListener(ExposedDropdownDelegate dropdown, int kind) {
        this.dropdown = dropdown;
        this.kind = kind;
    }

    /** Once faded out, the icon shows its new state and fades back in. */
    @Override
    public void onAnimationEnd(Animator animation) {
        dropdown.endIconView.setActivated(dropdown.popupOpen);
        dropdown.openAnimator.start();
    }
}
