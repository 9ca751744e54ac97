// Stand-in for AndroidX RecyclerView's ViewHolder, under its short name.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class q34 {
    // The list that shows this holder.
    public RecyclerView r;
}
