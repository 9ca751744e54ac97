// Stand-in for AndroidX Core ViewCompat, under another of its names.
package unnamed;

import android.view.View;

public final class pk5 {
    private pk5() {
    }

    public static void u(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void u(View view, ActivityResultListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
