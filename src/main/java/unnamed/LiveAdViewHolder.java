package unnamed;

import android.view.View;

/** A full-screen native ad page of the live feed; it has nothing to bind. */
public final class LiveAdViewHolder extends ViewHolderBase {
    public LiveAdViewHolder(View adView) {
        super(adView);
    }
}
