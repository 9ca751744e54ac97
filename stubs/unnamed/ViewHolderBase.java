// Stand-in for AndroidX RecyclerView's ViewHolder.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderBase extends ListItemHolder {
    public final View itemView;
    public RecyclerView ownerRecyclerView;
    public int position = -1;
    public int viewType;

    public ViewHolderBase(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    /** The adapter position this holder was last bound to, or -1. */
    public int getAdapterPosition() {
        return position;
    }
}
