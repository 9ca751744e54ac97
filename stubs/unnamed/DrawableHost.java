// Stand-in for a piece of a bundled library.
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableHost extends CachedDrawable {
    public Object value;

    public DrawableHost(Object value) {
        this.value = value;
    }

    public Drawable wrapped;

    public Drawable.Callback callback;

    /**
     * Empty here, whereas Android's Drawable passes this to its callback.
     */
    public void invalidateSelf() {
    }

    public void scheduleSelf(Runnable runnable, long longValue) {
    }

    public void unscheduleSelf(Runnable runnable) {
    }
}
