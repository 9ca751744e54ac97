package unnamed;

import android.view.View;

/** Pads the screen's root view by the system bars. */
public final class SystemBarInsetsListener implements InsetsListener {
    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        InsetValues bars = insets.impl.getInsets(7);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
