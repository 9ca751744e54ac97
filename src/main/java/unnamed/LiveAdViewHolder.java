package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A full-screen native ad page of the live feed; it has nothing to bind. */
public final class LiveAdViewHolder extends RecyclerView.ViewHolder {
    public LiveAdViewHolder(View adView) {
        super(adView);
    }
}
