// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.graphics.drawable.Drawable;

public class StateDrawable extends Drawable {
    public DrawableStateWrapper drawableStateWrapper;
    public StateDrawable(DrawableStateWrapper drawableStateWrapper) {
        this.drawableStateWrapper = drawableStateWrapper;
    }
}
