package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tellalin.malipo.activities.EducationalCenterActivity;

/**
 * The Educational Center catalogue list. Its rows are MultiTypeAdapter's catalogue cards
 * (viewType 2); items and host are that adapter's own, so the activity's in-place list swap reaches
 * the rows that get bound.
 */
public final class RecyclerAdapter extends ListAdapterBase {
    public final MultiTypeAdapter rows;
    public final ArrayList items;
    public final Object host;

    public RecyclerAdapter(EducationalCenterActivity activity) {
        this.rows = new MultiTypeAdapter(activity);
        this.items = rows.items;
        this.host = activity;
    }

    @Override
    public final int getItemCount() {
        return rows.getItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        return rows.getItemViewType(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return rows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        rows.onBindViewHolder(holder, position);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        rows.onViewRecycled(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        rows.onViewDetachedFromWindow(holder);
    }
}
