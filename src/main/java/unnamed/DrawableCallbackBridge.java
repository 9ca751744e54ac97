/*
 * Drawable.Callback that redirects invalidate, schedule and unschedule requests from any drawable
 * using it to the wrapped host, which performs them as its own. The drawable argument is never
 * read.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackBridge implements Drawable.Callback {
    public final DrawableHost host;

    public DrawableCallbackBridge(DrawableHost context) {
        this.host = context;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        this.host.invalidateSelf();
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long time) {
        this.host.scheduleSelf(runnable, time);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        this.host.unscheduleSelf(runnable);
    }
}
