// Stand-in for a piece of a bundled library.
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableHost extends Drawable {
    public Object value;

    public DrawableHost(Object value) {
        this.value = value;
    }

    public Object wrapped;

    public Object callback;

    public void invalidateSelf() {
    }

    public void scheduleSelf(Runnable runnable, long longValue) {
    }

    public void unscheduleSelf(Runnable runnable) {
    }
}
