// Stand-in for AndroidX Core ViewCompat, under another of its names.
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Every method here goes to ViewCompat's stub, so a listener that returns null gets the given
 * insets back instead of the platform throwing.
 */
public final class ViewCompatHelper {
    public static final WeakHashMap<View, Object> viewRegistry = ViewCompat.viewMap;

    private ViewCompatHelper() {
    }

    public static void applyInsets(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void applyInsets(View view, ActivityResultListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void applyWindowInsets(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void applyWindowInsets(View view, ActivityResultListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void attachHandler(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void attachHandler(View view, ActivityResultListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setInsetsHandler(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setInsetsHandler(View view, ActivityResultListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setInsetsListener(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setInsetsListener(View view, ActivityResultListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setOnApplyWindowInsetsListener(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setOnApplyWindowInsetsListener(View view, ActivityResultListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setWindowInsetsListener(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setWindowInsetsListener(View view, ActivityResultListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
