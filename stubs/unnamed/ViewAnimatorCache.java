// Stand-in for AndroidX Core ViewCompat, under another of its names.
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewAnimatorCache {
    public static final WeakHashMap<View, Object> animators = ViewCompat.viewMap;

    private ViewAnimatorCache() {
    }
}
