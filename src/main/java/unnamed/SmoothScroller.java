package unnamed;

import android.util.Log;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

/** Holds a pending scroll and applies it to a {@link RecyclerView}. */
public final class SmoothScroller {
    // Adapter position to jump to; a negative value means no jump is pending
    public int targetPosition;

    // True if the scroll values changed and still have to be applied
    public boolean pending;

    // Counts how many times in a row the scroll values were applied
    public int changeCount;

    // Values passed on to the RecyclerView's scroll
    public int dx, dy;
    public int duration;
    public Interpolator interpolator;

    /**
     * Applies at most one change per call. A pending jump is applied before any smooth scroll.
     */
    public final void runScroll(RecyclerView view) {
        int position = targetPosition;
        if (position >= 0) {
            // Consume this change
            targetPosition = -1;
            // The jump also clears pending, which drops a smooth scroll that was set alongside it.
            view.jumpToPositionForSmoothScroller(position);
            pending = false;
            return;
        }
        if (pending) {
            // An interpolator needs a duration of at least 1. A duration below 1 without an
            // interpolator fails in the else branch.
            if (interpolator != null && duration < 1) {
                Failures.throwIllegalState("If you provide an interpolator, you must set a positive duration");
                return;
            } else if (duration >= 1) {
                view.mViewFlinger.smoothScrollBy(dx, dy, duration, interpolator);
                // More than 10 applies in a row only logs an error, and the scroll still goes
                // ahead.
                if (++changeCount > 10) {
                    // setting the target action too frequently is a problem, notify the user
                    Log.e("RecyclerView", "Smooth Scroll action is being updated too frequently."
                            + " Make sure you are not changing it unless necessary");
                }
                pending = false;
                return;
            } else {
                Failures.throwIllegalState("Scroll duration must be a positive number");
                return;
            }
        }
        // A call with nothing pending resets the counter, so only back-to-back updates are
        // counted.
        changeCount = 0;
    }
}
