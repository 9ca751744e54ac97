package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A native ad row of a feed list; it has nothing to bind. */
public final class AdViewHolder extends RecyclerView.ViewHolder {
    public AdViewHolder(View adView) {
        super(adView);
    }
}
