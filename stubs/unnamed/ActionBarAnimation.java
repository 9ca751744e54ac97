// Stand-in for AndroidX AppCompat ViewPropertyAnimatorCompatSet.
package unnamed;

import android.animation.Animator;

public class ActionBarAnimation {
    public final Animator animator;

    public ActionBarAnimation(Animator animator) {
        this.animator = animator;
    }

    /**
     * Cancels this single animator at once; the AppCompat set cancels each of its animators, and
     * only after it has started.
     */
    public void cancel() {
        animator.cancel();
    }
}
