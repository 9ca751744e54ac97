package unnamed;

import android.view.View;

/** Pads the screen's root view by the system bars; the kinds of the screens' listeners that extend it all do the same. */
public class SystemBarInsetsListener implements InsetsListener {
    public final int kind;

    public SystemBarInsetsListener() {
        this(0);
    }

    public SystemBarInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        InsetValues bars = insets.impl.getInsets(7);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
