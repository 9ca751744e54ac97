package unnamed;

import android.content.Context;

/** The loading spinner over an education video. */
public final class LoadingSpinnerView extends LoadingIndicator {
    public LoadingSpinnerView(Context context) {
        super(context, 18);
    }
}
