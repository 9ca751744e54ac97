/*
 * Applies a view's final visibility at the end of a visibility animation. It suppresses layout of
 * the parent while the animation runs, and it reacts both to Animator callbacks and to the
 * playback callbacks it implements. A cancel sets a flag so that later end callbacks leave the
 * view's visibility alone. Layout suppression is switched through one method that acts only when
 * the state actually changes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class VisibilityTransitionListener extends AnimatorListenerAdapter implements PlaybackListener {

    public final View view;

    public final int visibility;

    public final ViewGroup parent;

    /**
     * Tracks whether this listener currently has the parent's layout suppressed, so that enabling
     * or releasing twice has no effect.
     */
    public boolean layoutSuppressed;

    public boolean canceled = false;

    public final boolean supported;

    public VisibilityTransitionListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
        // The parent is captured at construction; if it is null, suppression and invalidation are
        // skipped later.
        this.parent = (ViewGroup) view.getParent();
        this.supported = true;
        // Layout is suppressed as soon as the listener exists, before any animation callback
        // arrives.
        suppressLayout(true);
    }

    @Override
    public final void onPrepared(ViewTransition transition) {
    }

    @Override
    public final void onStopped() {
        suppressLayout(false);
        if (!canceled) {
            ViewVisibilityHelper.setTransitionVisibility(view, visibility);
        }
    }

    @Override
    public final void onError(ViewTransition transition) {
        // On an error the listener removes itself, so the transition sends it no further
        // callbacks.
        transition.removeListener(this);
    }

    @Override
    public final void onReset() {
        suppressLayout(true);
        if (!canceled) {
            ViewVisibilityHelper.setTransitionVisibility(view, 0);
        }
    }

    @Override
    public final void onCompleted(ViewTransition transition) {
    }

    public final void suppressLayout(boolean z) {
        ViewGroup viewGroup;
        // Acts only when the requested state differs from the current one and a parent exists. For
        // example, two calls with true in a row reach the helper once.
        if (supported && layoutSuppressed != z && (viewGroup = parent) != null) {
            layoutSuppressed = z;
            ViewGroupHelper.suppressLayout(viewGroup, z);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        canceled = true;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator, boolean z) {
        if (!z) {
            if (!canceled) {
                ViewVisibilityHelper.setTransitionVisibility(view, visibility);
                ViewGroup viewGroup = parent;
                if (viewGroup != null) {
                    viewGroup.invalidate();
                }
            }
            suppressLayout(false);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator, boolean z) {
        if (z) {
            ViewVisibilityHelper.setTransitionVisibility(view, 0);
            ViewGroup viewGroup = parent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (!canceled) {
            ViewVisibilityHelper.setTransitionVisibility(view, visibility);
            ViewGroup viewGroup = parent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
        suppressLayout(false);
    }
}
