// Stands in for AndroidX Core's ResourcesCompat.FontCallback (with a wakeful-intent helper).
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;

public abstract class IntentHandler {
    public abstract void onFontFailed(int reason);

    public abstract void onFontLoaded(Typeface typeface);

    public final void applyTypeface(Typeface typeface) {
        onFontLoaded(typeface);
    }

    // Nothing holds a wake lock here, so there is nothing to release.
    public static boolean completeIntent(Intent intent) {
        return false;
    }
}
