// Stand-in for AndroidX RecyclerView's ViewHolder, under another of its names.
package unnamed;

import android.view.View;

public class OverlayBase extends ViewHolderBase {
    public OverlayBase(View itemView) {
        super(itemView);
    }
}
