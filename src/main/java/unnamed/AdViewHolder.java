package unnamed;

import android.view.View;

/** A native ad row of a feed list; it has nothing to bind. */
public final class AdViewHolder extends ViewHolderBase {
    public AdViewHolder(View adView) {
        super(adView);
    }
}
