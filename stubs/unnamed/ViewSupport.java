// Stand-in for AndroidX Core ViewCompat, under another of its names.
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap<View, Object> viewMap = ViewCompat.viewMap;

    private ViewSupport() {
    }

    /**
     * Calls the platform setter only, whereas ViewCompat also refreshes the background drawable's
     * state on API 21.
     */
    public static void setBackgroundTintList(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }

    public static void setOnApplyWindowInsetsListener(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setOnApplyWindowInsetsListener(View view, ActivityResultListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
