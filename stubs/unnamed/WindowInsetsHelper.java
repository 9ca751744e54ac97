// Stand-in for AndroidX Core ViewCompat, under another of its names.
package unnamed;

import android.view.View;

/**
 * Each method goes to ViewCompat's stub, so a listener returning null keeps the given insets.
 */
public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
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
}
