/*
 * Routes animator start and end callbacks to one of several show/hide behaviours, chosen by the
 * integer kind given at construction and applied to views held by the owner. On end, kind 0 hides
 * four views, kinds 2 and 3 call the owner's i(0), kinds 4 and 5 each hide one view, and kind 1 or
 * any other value falls back to the adapter's empty handler. On start, kinds 0 and 1 also retarget
 * the wz0 view's ValueAnimator toward 0 or 1 over 250 ms, but only while the owner's B flag is
 * false.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorStateListener2 extends AnimatorListenerAdapter {
   public final int kind;
   public final qq3 owner;

   public AnimatorStateListener2(qq3 owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      int kind = this.kind;
      qq3 target;
      View view;
      // Each case pairs with the same kind in onAnimationStart: kind 0 hides views that kind 1
      // shows on start, kind 4 hides g although its start showed i, and kind 5 hides i although
      // its start, through the default branch, showed g.
      switch(kind) {
         case 0:
            view = this.owner.b;
            if(view != null) {
               // 4 is View.INVISIBLE, so the view keeps its layout space. Each field is
               // null-checked on its own, so a missing view does not stop the others from being
               // hidden.
               view.setVisibility(4);
            }

            view = this.owner.c;
            if(view != null) {
               view.setVisibility(4);
            }

            view = this.owner.d;
            if(view != null) {
               view.setVisibility(4);
            }

            view = this.owner.f;
            if(view != null) {
               view.setVisibility(4);
            }
            break;
         // Kind 1 and unlisted kinds end with the adapter's empty behaviour, so the views kind 1
         // showed on start stay visible.
         case 1:
         default:
            super.onAnimationEnd(animator);
            break;
         // Kinds 2 and 3 behave identically here and on start: i(4) when the animation starts,
         // i(0) when it ends.
         case 2:
            target = this.owner;
            target.i(0);
            break;
         case 3:
            target = this.owner;
            target.i(0);
            break;
         case 4:
            view = this.owner.g;
            if(view != null) {
               view.setVisibility(4);
            }
            break;
         case 5:
            view = this.owner.i;
            if(view != null) {
               view.setVisibility(4);
            }
      }

   }

   @Override
   public final void onAnimationStart(Animator animator) {
      qq3 target;
      View view;
      switch(this.kind) {
         case 0:
            view = this.owner.k;
            // The animator runs only when the owner's B flag is false; when B is true, the wz0
            // view is left untouched.
            if(view instanceof wz0 && !this.owner.B) {
               wz0 animatedView = (wz0)view;
               ValueAnimator valueAnimator = animatedView.R0;
               // Cancelling first lets a run already in progress be replaced. The new run starts
               // from S0, so with S0 = 0.6 it animates 0.6 to 0 over 250 ms.
               if(valueAnimator.isStarted()) {
                  valueAnimator.cancel();
               }

               valueAnimator.setFloatValues(new float[]{animatedView.S0, 0.0F});
               valueAnimator.setDuration(250L);
               valueAnimator.start();
            }
            break;
         case 1:
            view = this.owner.b;
            if(view != null) {
               view.setVisibility(0);
            }

            view = this.owner.c;
            if(view != null) {
               view.setVisibility(0);
            }

            view = this.owner.d;
            if(view != null) {
               view.setVisibility(0);
            }

            target = this.owner;
            view = target.f;
            if(view != null) {
               byte visibility;
               // f follows B: visible (0) when B is true, invisible (4) otherwise.
               if(target.B) {
                  visibility = 0;
               } else {
                  visibility = 4;
               }

               view.setVisibility(visibility);
            }

            view = this.owner.k;
            if(view instanceof wz0 && !this.owner.B) {
               wz0 animatedView = (wz0)view;
               ValueAnimator valueAnimator = animatedView.R0;
               if(valueAnimator.isStarted()) {
                  valueAnimator.cancel();
               }

               // T0 is cleared before the run toward 1.0; the kind 0 path does not touch it.
               animatedView.T0 = false;
               valueAnimator.setFloatValues(new float[]{animatedView.S0, 1.0F});
               valueAnimator.setDuration(250L);
               valueAnimator.start();
            }
            break;
         case 2:
            target = this.owner;
            target.i(4);
            break;
         case 3:
            target = this.owner;
            target.i(4);
            break;
         case 4:
            view = this.owner.i;
            if(view != null) {
               view.setVisibility(0);
               // Offsets the view by its own width through both translation and scroll. getWidth()
               // is 0 before layout, and in that case neither one moves it.
               view.setTranslationX((float)view.getWidth());
               view.scrollTo(view.getWidth(), 0);
            }
            break;
         // Reached for kind 5 and for any value not listed, negatives included.
         default:
            view = this.owner.g;
            if(view != null) {
               view.setVisibility(0);
            }
      }

   }
}
