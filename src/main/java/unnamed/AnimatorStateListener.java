/*
 * One animator listener serves three targets, and which one is fixed by the constructor that runs
 * and recorded in mode: 0 for a plain View, 1 for a ScrollbarDecoration, 2 for a
 * PanelAnimationState. The cancelled flag carries state between callbacks. In modes 1 and 2 a
 * cancel sets it, and the end callback then reads it to decide whether the final hide or state
 * change is applied.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorStateListener extends AnimatorListenerAdapter {
  public final Object target;
  public boolean cancelled;
  public final int mode;

  /**
   * In mode 0 the flag never changes after construction, because cancel is passed to super. When
   * true, the view is made visible on start and left alone on end; when false, the view is hidden
   * on end.
   */
  public AnimatorStateListener(View view, boolean initialValue) {
    this.mode = 0;
    this.cancelled = initialValue;
    this.target = view;
  }

  public AnimatorStateListener(PanelAnimationState stateManager) {
    this.mode = 2;
    this.target = stateManager;
  }

  public AnimatorStateListener(ScrollbarDecoration scrollbar) {
    this.mode = 1;
    this.target = scrollbar;
    this.cancelled = false;
  }

  @Override
  public final void onAnimationEnd(final Animator animator) {
    switch (this.mode) {
      case 0:
        if (!this.cancelled) {
          ((View) this.target).setVisibility(4);
          return;
        }
        break;
      case 1:
        ScrollbarDecoration scrollbar = (ScrollbarDecoration) target;
        // A cancel is consumed here so the next run ends normally. Otherwise an animated value of
        // exactly 0 means fully hidden (state 0), and any other value means shown (state 2),
        // followed by a redraw.
        if (cancelled) {
          cancelled = false;
        } else if (((Float) scrollbar.showHideAnimator.getAnimatedValue()).floatValue() == 0.0f) {
          scrollbar.animationState = 0;
          scrollbar.setState(0);
        } else {
          scrollbar.animationState = 2;
          scrollbar.recyclerView.invalidate();
        }
        break;
      default:
        final PanelAnimationState state = (PanelAnimationState) target;
        // State and animator are cleared even after a cancel. Only the hide is skipped when the
        // animation was cancelled.
        state.state = 0;
        state.currentAnimator = null;
        if (!cancelled) {
          final AnimationHandle handle = state.owner;
          handle.setInternalVisibility(4, false);
        }
    }
  }

  @Override
  public void onAnimationStart(Animator animation) {
    switch (this.mode) {
      case 0:
        if (this.cancelled) {
          final View view = (View) this.target;
          view.setVisibility(0);
        }
        break;
      case 2:
        PanelAnimationState state = (PanelAnimationState) target;
        state.owner.setInternalVisibility(0, false);
        state.state = 1;
        state.currentAnimator = animation;
        // Reset on every start so that a cancel from an earlier run does not stop this run's end
        // from hiding the panel.
        this.cancelled = false;
        break;
      default:
        super.onAnimationStart(animation);
    }
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    switch (this.mode) {
      case 1:
        cancelled = true;
        return;
      case 2:
        cancelled = true;
        return;
      default:
        super.onAnimationCancel(animator);
    }
  }
}
