// Stand-in for AndroidX RecyclerView's RecycledViewPool.ScrapData.
package unnamed;

import java.util.ArrayList;

public class ScrapData {
    public final ArrayList<ViewHolderBase> scrapHeap = new ArrayList<>();
    public int maxScrap = 5;
}
