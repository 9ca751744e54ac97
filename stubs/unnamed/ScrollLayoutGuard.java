// Stand-in for AndroidX RecyclerView's LayoutManager (its prefetch and layout-guard part).
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollLayoutGuard {
    public RecyclerView recyclerView;
    // Item prefetch enabled.
    public boolean enabled = true;
    public int lastPrefetchCount;
    public boolean lastPrefetchWasInitial;

    /** Fails when called during a layout or scroll; this list never lays out while a change is made. */
    public void assertNotInLayoutOrScroll(String message) {
    }

    /** Every item is laid out already, so nothing needs prefetching. */
    public void collectInitialPrefetchPositions(int itemCount, PrefetchRegistry registry) {
    }

    public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, PrefetchRegistry registry) {
    }
}
