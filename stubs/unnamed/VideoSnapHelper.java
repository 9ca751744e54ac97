// Stand-in for AndroidX RecyclerView's PagerSnapHelper, under another of its names.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VideoSnapHelper extends bm3 {
    public void attachToRecyclerView(RecyclerView list) {
        a(list);
    }

    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return e(layoutManager);
    }
}
