// Stand-in for AndroidX Core ContextCompat.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class pr1 {
    private pr1() {
    }

    /** The drawable of the resource id, in the context's theme. */
    public static Drawable o(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
