// Stand-in for a piece of a bundled library.
package unnamed;

import android.graphics.PixelFormat;

import android.graphics.ColorFilter;

import android.graphics.Canvas;

import android.graphics.drawable.Drawable;

public class DrawableHost extends Drawable {
    public Object value;

    public DrawableHost(Object value) {
        this.value = value;
    }

    public Drawable wrapped;

    public Drawable.Callback callback;

    public void invalidateSelf() {
    }

    public void scheduleSelf(Runnable runnable, long longValue) {
    }

    public void unscheduleSelf(Runnable runnable) {
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
