package unnamed;

import android.content.Context;

/** The loading spinner of the creator and store screens. */
public final class LoadingSpinner extends LoadingIndicator {
    public LoadingSpinner(Context context) {
        super(context, 13);
        paint.setColor(0xFF0F766E);
    }
}
