// Stand-in for AndroidX Core ViewCompat, under one of its names.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class ViewCompat {
    // The view property animators by view.
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewCompat() {
    }

    public static void setOnApplyWindowInsetsListener(View view, InsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) ->
                platform(listener.onApplyWindowInsets(v, new InsetsSnapshot(insets)), insets));
    }

    public static void setOnApplyWindowInsetsListener(View view, ActivityResultListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) ->
                platform(listener.applyWindowInsetsPadding(v, new InsetsSnapshot(insets)), insets));
    }

    /**
     * A null listener result gives back the given insets here, whereas ViewCompat calls
     * toWindowInsets on the result, so null throws.
     */
    private static WindowInsets platform(InsetsSnapshot result, WindowInsets given) {
        return result == null || result.impl.insets == null ? given : result.impl.insets;
    }
}
