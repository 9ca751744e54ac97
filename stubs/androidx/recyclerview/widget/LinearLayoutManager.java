// Stand-in for AndroidX RecyclerView's LinearLayoutManager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

/** Lays the items out in one row or column; RecyclerView reads the orientation. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public int orientation;
    public boolean reverseLayout;
    // Initial prefetch item count.
    public int C = 2;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context) {
        this(VERTICAL);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation);
        this.reverseLayout = reverseLayout;
    }

    /** First item whose view is at least partly inside the list, or -1. */
    public int findFirstVisibleItemPosition() {
        RecyclerView list = recyclerView;
        if (list == null) {
            return -1;
        }
        for (int position = 0; position < list.holders.size(); position++) {
            View view = list.holders.get(position).itemView;
            if (orientation == VERTICAL
                    ? view.getBottom() > list.getScrollY() && view.getTop() < list.getScrollY() + list.getHeight()
                    : view.getRight() > list.getScrollX() && view.getLeft() < list.getScrollX() + list.getWidth()) {
                return position;
            }
        }
        return -1;
    }

    /** The view of an adapter position, or null. */
    public View findViewByPosition(int position) {
        RecyclerView list = recyclerView;
        return list == null || position < 0 || position >= list.holders.size() ? null : list.holders.get(position).itemView;
    }

    /** Scrolls so the item starts the given offset from the list's start. */
    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position, offset);
        }
    }
}
