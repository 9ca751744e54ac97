// Stand-in for AndroidX Core ViewCompat, under another of its names.
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap<View, Object> registry = ViewCompat.viewMap;

    private ViewHelper() {
    }
}
