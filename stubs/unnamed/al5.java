// Stand-in for AndroidX Core ViewCompat, under another of its names.
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class al5 {
    public static final WeakHashMap<View, Object> a = ViewCompat.viewMap;

    private al5() {
    }
}
