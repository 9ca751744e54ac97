// Stand-in for AndroidX RecyclerView's ViewHolder, under another of its names.
package unnamed;

import android.view.View;

public class BaseViewHolder extends ViewHolderBase {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
