/*
 * Draws fading scrollbars over a RecyclerView as an item decoration and supplies the geometry used
 * to hit-test and drag their thumbs. The constructor sizes each bar from its drawables and a
 * default thickness, and hooks the show/hide animator to its listeners. It then registers the
 * object with the list as a decoration and an item touch listener, and a ScrollListener as a
 * scroll listener. setState drives visibility: a non-zero state starts the show animation, and
 * states 1 and 2 schedule hideRunnable after a delay. onDrawOver paints only while animationState
 * is non-zero, using thumb centers and sizes kept in fields that other code updates.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ScrollbarDecoration extends BaseItemDecoration {
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] EMPTY_STATE_SET = new int[0];
    public final StateListDrawable verticalThumbDrawable;
    public final Drawable verticalTrackDrawable;
    public final StateListDrawable horizontalThumbDrawable;
    public final Drawable horizontalTrackDrawable;
    public final int marginStart;
    public final int marginEnd;
    public final int verticalThumbWidth;
    public final int verticalTrackWidth;
    public final int horizontalThumbHeight;
    public final int horizontalTrackHeight;
    public final int[] horizontalRange = new int[2];
    public final int[] verticalRange = new int[2];
    /**
     * startShowAnimation restarts this from its current value, so a fade-in resumes wherever an
     * interrupted animation stopped.
     */
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public final TaskRunner hideRunnable;
    public int recyclerViewWidth = 0;
    public int recyclerViewHeight = 0;
    /**
     * Animator phase: at 0 nothing is drawn, startShowAnimation sets 1, and only 0 or 3 allow a
     * new show animation to start.
     */
    public int animationState = 0;
    public boolean verticalVisible = false;
    public boolean horizontalVisible = false;
    /**
     * Value passed to setState: 0 only repaints, 1 schedules hiding after 1500 ms, and 2 shows the
     * thumb pressed and cancels any pending hide.
     */
    public int state = 0;
    public int pendingState = 0;
    public int horizontalThumbWidth;
    public int verticalThumbHeight;
    public float horizontalDragX;
    public float verticalDragY;
    /**
     * Thumb positions are kept as centers; drawing and hit tests subtract half the thumb length to
     * find the leading edge.
     */
    public int verticalThumbCenterY;
    public int horizontalThumbCenterX;
    public RecyclerView recyclerView;

    public ScrollbarDecoration(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable, int defaultThickness, int marginStart, int marginEnd) {
        this.hideRunnable = new TaskRunner(this, 14);
        final ScrollListener scrollListener = new ScrollListener(this, 1);
        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
        this.horizontalThumbDrawable = horizontalThumbDrawable;
        this.horizontalTrackDrawable = horizontalTrackDrawable;
        // Each bar is at least defaultThickness thick and grows to a drawable's intrinsic width
        // when that is larger; the horizontal sizes are also taken from intrinsic width.
        this.verticalThumbWidth = Math.max(defaultThickness, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultThickness, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultThickness, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(defaultThickness, horizontalTrackDrawable.getIntrinsicWidth());
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.verticalThumbDrawable.setAlpha(255);
        this.verticalTrackDrawable.setAlpha(255);
        this.showHideAnimator.addListener(new AnimatorStateListener(this));
        this.showHideAnimator.addUpdateListener(new ScrollbarUpdateListener(this, 1));
        // Detach from a previously attached RecyclerView before attaching to the new one
        RecyclerView oldRecyclerView = this.recyclerView;
        // Passing the list already held does nothing; because the field starts out null, passing
        // null also returns here without registering anything.
        if (oldRecyclerView == recyclerView) {
            return;
        }
        if (oldRecyclerView != null) {
            ArrayList decorations = oldRecyclerView.mItemDecorations;
            RecyclerView.LayoutManager guard = oldRecyclerView.mLayout;
            if (guard != null) {
                // The layout manager rejects removing a decoration in the middle of layout or
                // scroll, so this check runs before the list is changed.
                guard.assertNotInLayoutOrScroll("Cannot remove item decoration during a scroll  or layout");
            }
            decorations.remove(this);
            if (decorations.isEmpty()) {
                // With no decorations left, the view skips drawing only when overscroll mode is 2
                // (View.OVER_SCROLL_NEVER), since there are then no edge effects to paint either.
                oldRecyclerView.setWillNotDraw(oldRecyclerView.getOverScrollMode() == 2);
            }
            oldRecyclerView.markItemDecorInsetsDirty();
            oldRecyclerView.requestLayout();
            RecyclerView oldRV = this.recyclerView;
            // Removes this object from touch dispatch, including an interception in progress, so
            // the old list stops routing events here.
            oldRV.mOnItemTouchListeners.remove(this);
            if(oldRV.mInterceptingOnItemTouchListener == this) {
                oldRV.mInterceptingOnItemTouchListener = null;
            }
            ArrayList scrollListeners = this.recyclerView.mScrollListeners;
            if (scrollListeners != null) {
                scrollListeners.remove(scrollListener);
            }
            this.recyclerView.removeCallbacks(hideRunnable);
        }
        this.recyclerView = recyclerView;
        recyclerView.addItemDecoration(this);
        this.recyclerView.mOnItemTouchListeners.add(this);
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Converts a thumb drag into a scroll distance in list units by scaling the drag delta by
     * (listLength - thumbLength) over the track length range[1] - range[0]. Example: range
     * {0,100}, listLength 1000 and thumbLength 200 give 800; a drag from 10 to 35 gives 25/100*800
     * = 200. With scrollExtent 300 the new offset 500 stays inside 0..800, so 200 is returned;
     * with scrollExtent 700 the offset 900 passes 800 and the result is 0.
     */
    public static int getScrollOffset(float xDrag, float newXDrag, int[] range, int listLength, int scrollExtent, int thumbLength) {
        int scrollingLength = range[1] - range[0];
        if (scrollingLength == 0) {
            // A zero-length track would divide by zero, so no scrolling is reported.
            return 0;
        }
        int totalLength = listLength - thumbLength;
        int absoluteDelta = (int) (((newXDrag - xDrag) / scrollingLength) * totalLength);
        int newThumbOffset = scrollExtent + absoluteDelta;
        // A move that would leave the range returns 0 instead of being clamped, so the list does
        // not move at all for that drag step.
        return (newThumbOffset >= totalLength || newThumbOffset < 0) ? 0 : absoluteDelta;
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent) {
        // On a size change this frame is skipped: the new size is stored and setState(0) asks for
        // a redraw.
        if (this.recyclerViewWidth != this.recyclerView.getWidth() || this.recyclerViewHeight != this.recyclerView.getHeight()) {
            this.recyclerViewWidth = this.recyclerView.getWidth();
            this.recyclerViewHeight = this.recyclerView.getHeight();
            setState(0);
            return;
        }
        if (this.animationState != 0) {
            if (this.verticalVisible) {
                int verticalX = this.recyclerViewWidth - this.verticalThumbWidth;
                int thumbCenterY = this.verticalThumbCenterY;
                int thumbHalfHeight = this.verticalThumbHeight / 2;
                int thumbY = thumbCenterY - thumbHalfHeight;
                this.verticalThumbDrawable.setBounds(0, 0, this.verticalThumbWidth, this.verticalThumbHeight);
                this.verticalTrackDrawable.setBounds(0, 0, this.verticalTrackWidth, this.recyclerViewHeight);
                // Layout direction 1 is right-to-left. The vertical bar sits at the left edge, and
                // the thumb is mirrored by translating by its width and scaling x by -1; both
                // steps are undone in reverse order to restore the canvas.
                if (this.recyclerView.getLayoutDirection() == 1) {
                    this.verticalTrackDrawable.draw(canvas);
                    canvas.translate(this.verticalThumbWidth, thumbY);
                    canvas.scale(-1.0f, 1.0f);
                    this.verticalThumbDrawable.draw(canvas);
                    canvas.scale(-1.0f, 1.0f);
                    canvas.translate(-this.verticalThumbWidth, -thumbY);
                } else {
                    // In left-to-right layouts the bar sits at the right edge, and the summed
                    // translations are reversed at the end so later drawing sees an unmoved
                    // canvas.
                    canvas.translate(verticalX, 0.0f);
                    this.verticalTrackDrawable.draw(canvas);
                    canvas.translate(0.0f, thumbY);
                    this.verticalThumbDrawable.draw(canvas);
                    canvas.translate(-verticalX, -thumbY);
                }
            }
            if (this.horizontalVisible) {
                int horizontalY = this.recyclerViewHeight - this.horizontalThumbHeight;
                int thumbCenterX = this.horizontalThumbCenterX;
                int thumbHalfWidth = this.horizontalThumbWidth / 2;
                int thumbX = thumbCenterX - thumbHalfWidth;
                this.horizontalThumbDrawable.setBounds(0, 0, this.horizontalThumbWidth, this.horizontalThumbHeight);
                this.horizontalTrackDrawable.setBounds(0, 0, this.recyclerViewWidth, this.horizontalTrackHeight);
                // The horizontal bar spans the full width along the bottom edge and is not
                // mirrored in right-to-left layouts.
                canvas.translate(0.0f, horizontalY);
                this.horizontalTrackDrawable.draw(canvas);
                canvas.translate(thumbX, 0.0f);
                this.horizontalThumbDrawable.draw(canvas);
                canvas.translate(-thumbX, -horizontalY);
            }
        }
    }

    /**
     * Tests the horizontal thumb. The point must lie in the bottom band horizontalThumbHeight tall
     * and within half the thumb width of its center, edges included.
     */
    public final boolean isPointOverVerticalThumb(float x, float y) {
        if (y >= this.recyclerViewHeight - this.horizontalThumbHeight) {
            int thumbCenterX = this.horizontalThumbCenterX;
            int thumbHalfWidth = this.horizontalThumbWidth / 2;
            if (x >= thumbCenterX - thumbHalfWidth && x <= thumbCenterX + thumbHalfWidth) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tests the vertical thumb. x must lie within verticalThumbWidth of the left edge in
     * right-to-left layouts, or of the right edge otherwise, and y within half the thumb height of
     * its center.
     */
    public final boolean isPointOverHorizontalThumb(float x, float y) {
        int layoutDirection = this.recyclerView.getLayoutDirection();
        if (layoutDirection == 1 ? x > this.verticalThumbWidth : x < this.recyclerViewWidth - this.verticalThumbWidth) {
            return false;
        }
        int thumbCenterY = this.verticalThumbCenterY;
        int thumbHalfHeight = this.verticalThumbHeight / 2;
        return y >= thumbCenterY - thumbHalfHeight && y <= thumbCenterY + thumbHalfHeight;
    }

    public final void setState(int state) {
        View view = this.recyclerView;
        Drawable drawable = this.verticalThumbDrawable;
        // The pressed look and the hide cancellation apply only on entering state 2, not when 2 is
        // set again.
        if (state == 2 && this.state != 2) {
            drawable.setState(PRESSED_STATE_SET);
            view.removeCallbacks(this.hideRunnable);
        }
        if (state == 0) {
            view.invalidate();
        } else {
            startShowAnimation();
        }
        // Leaving state 2 clears the pressed look and schedules hiding after 1200 ms. Otherwise
        // each call with state 1 restarts the 1500 ms countdown, so repeated calls keep postponing
        // the hide.
        if (this.state == 2 && state != 2) {
            drawable.setState(EMPTY_STATE_SET);
            view.removeCallbacks(this.hideRunnable);
            view.postDelayed(this.hideRunnable, 1200L);
        } else if (state == 1) {
            view.removeCallbacks(this.hideRunnable);
            view.postDelayed(this.hideRunnable, 1500L);
        }
        // Stored last because the checks above compare the new value with the previous one.
        this.state = state;
    }

    public final void startShowAnimation() {
        int currentState = this.animationState;
        ValueAnimator valueAnimator = this.showHideAnimator;
        // Phases 1 and 2 return here, so a show already running or finished is not restarted;
        // phase 3 cancels its running animation first.
        if (currentState != 0) {
            if (currentState != 3) {
                return;
            }
            valueAnimator.cancel();
        }
        this.animationState = 1;
        float current = (Float) valueAnimator.getAnimatedValue();
        // Starts from the current animated value, so an animation cancelled at 0.4 fades back up
        // from 0.4 over the full 500 ms.
        valueAnimator.setFloatValues(current, 1.0f);
        valueAnimator.setDuration(500L);
        valueAnimator.setStartDelay(0L);
        valueAnimator.start();
    }
}
