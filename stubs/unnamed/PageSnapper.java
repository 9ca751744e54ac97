// Stand-in for AndroidX RecyclerView's PagerSnapHelper, under another of its names.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class PageSnapper extends bm3 {
    public void attachToRecyclerView(RecyclerView list) {
        a(list);
    }
}
