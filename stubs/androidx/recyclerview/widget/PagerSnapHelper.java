// Stand-in for AndroidX RecyclerView's PagerSnapHelper.
package androidx.recyclerview.widget;

import android.view.View;

import unnamed.ScrollIdleListener;

/** Pages the list: when a scroll stops, the item nearest the list's centre is scrolled to. */
public class PagerSnapHelper {
    public RecyclerView recyclerView;
    public final ScrollIdleListener scrollListener = new ScrollIdleListener(this);

    /** Attaches to a list. */
    public void attachToRecyclerView(RecyclerView list) {
        if (recyclerView == list) {
            return;
        }
        if (recyclerView != null && recyclerView.mScrollListeners != null) {
            recyclerView.mScrollListeners.remove(scrollListener);
        }
        recyclerView = list;
        if (list != null) {
            list.addOnScrollListener(scrollListener);
        }
    }

    /** The child whose centre is nearest the list's centre, or null. */
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        RecyclerView list = layoutManager == null ? recyclerView : layoutManager.recyclerView;
        if (list == null) {
            return null;
        }
        boolean vertical = list.isVertical();
        int center = vertical ? list.getScrollY() + list.getHeight() / 2 : list.getScrollX() + list.getWidth() / 2;
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int index = 0; index < list.getChildCount(); index++) {
            View child = list.getChildAt(index);
            int childCenter = vertical ? (child.getTop() + child.getBottom()) / 2 : (child.getLeft() + child.getRight()) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    /** Scrolls the snap view into place. */
    public void snapToTargetExistingView() {
        RecyclerView list = recyclerView;
        if (list == null) {
            return;
        }
        View view = findSnapView(list.getLayoutManager());
        int position = list.getAdapterPositionInRecyclerView(RecyclerView.getChildViewHolderInt(view));
        if (position >= 0) {
            list.scrollToPosition(position);
        }
    }
}
