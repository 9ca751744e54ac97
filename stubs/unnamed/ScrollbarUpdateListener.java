// Stand-in for AndroidX RecyclerView FastScroller's AnimatorUpdater.
package unnamed;

import android.animation.ValueAnimator;

public final class ScrollbarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScrollbarDecoration scrollbar;
    public final int kind;

    public ScrollbarUpdateListener(ScrollbarDecoration scrollbar, int kind) {
        this.scrollbar = scrollbar;
        this.kind = kind;
    }

    /** Fades the vertical thumb and track with the animation and redraws the list. */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int alpha = (int) (((Float) animation.getAnimatedValue()) * 255f);
        scrollbar.verticalThumbDrawable.setAlpha(alpha);
        scrollbar.verticalTrackDrawable.setAlpha(alpha);
        scrollbar.recyclerView.invalidate();
    }
}
