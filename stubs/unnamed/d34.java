// Stand-in for AndroidX RecyclerView's OnScrollListener.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class d34 {
    /** Scroll state changed; 0 is idle. */
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
    }

    /** Scrolled by dx, dy. */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
