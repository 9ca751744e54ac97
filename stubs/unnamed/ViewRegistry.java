// Stand-in for AndroidX Core ViewCompat, under another of its names.
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap<View, Object> viewMap = ViewCompat.viewMap;

    public static final WeakHashMap<View, Object> views = ViewCompat.viewMap;

    private ViewRegistry() {
    }
}
