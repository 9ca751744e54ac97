/*
 * Finishes a swipe animation on a SwipeDismissHandler's view: it fires the click listener of the
 * handler's callback target, then restores the view's opacity, horizontal offset and the layout
 * height saved at construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class ExpandAnimationListener extends AnimatorListenerAdapter {
    public final SwipeDismissHandler holder;
    public final ViewGroup.LayoutParams savedParams;
    public final int savedHeight;

    public ExpandAnimationListener(SwipeDismissHandler holder, ViewGroup.LayoutParams params, int height) {
        this.holder = holder;
        this.savedParams = params;
        this.savedHeight = height;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        SwipeDismissHandler holder2 = this.holder;
        CallbackHolder callbacks = holder2.callbacks;
        View view = holder2.view;
        ClickTarget target = (ClickTarget) callbacks.target;
        // The click is skipped when no listener is set.
        if (target.getClickListener() != null) {
            target.getClickListener().onClick(view);
        }
        // Undoes any fade and slide so the view is drawn as it was before the animation.
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        // The saved height is written back, and setLayoutParams is needed for the view to apply
        // the change.
        this.savedParams.height = this.savedHeight;
        view.setLayoutParams(this.savedParams);
    }
}
