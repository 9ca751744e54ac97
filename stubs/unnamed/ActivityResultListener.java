// Stand-in for AndroidX Activity's ActivityResultCallback, under another of its names; some users
// implement it as an insets listener.
package unnamed;

import android.view.View;

public interface ActivityResultListener extends o6 {
    @Override
    default void e(Object result) {
        onActivityResult(result);
    }

    default void onActivityResult(Object result) {
    }

    default InsetsSnapshot applyWindowInsetsPadding(View view, InsetsSnapshot insets) {
        return insets;
    }
}
