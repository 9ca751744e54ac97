// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Keeps its wrapper, but draws nothing, ignores alpha and filters, and reports opacity 0.
 */
public class StateDrawable extends Drawable {
    public DrawableStateWrapper drawableStateWrapper;
    public StateDrawable(DrawableStateWrapper drawableStateWrapper) {
        this.drawableStateWrapper = drawableStateWrapper;
    }
    public void draw(Canvas canvas) {
    }
    public void setAlpha(int alpha) {
    }
    public void setColorFilter(ColorFilter colorFilter) {
    }
    public int getOpacity() {
        return 0;
    }
}
