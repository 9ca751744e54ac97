// Stands in for Material's show/hide animation state of a panel, under its renamed name.
package unnamed;

import android.animation.Animator;

public final class PanelAnimationState {
    public int state;
    public Animator currentAnimator;
    public AnimationHandle owner;
}
