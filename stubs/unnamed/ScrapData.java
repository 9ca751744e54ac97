// Stand-in for AndroidX RecyclerView's RecycledViewPool.ScrapData.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Unlike RecyclerView's, keeps no create or bind timings.
 */
public class ScrapData {
    public final ArrayList<RecyclerView.ViewHolder> scrapHeap = new ArrayList<>();
    public int maxScrap = 5;
}
