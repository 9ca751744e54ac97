// Stand-in for a renamed ads SDK drawable helper.
package unnamed;

import android.graphics.drawable.GradientDrawable;

public final class Drawables {
    private Drawables() {
    }

    public static GradientDrawable ofColor(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        return drawable;
    }
}
