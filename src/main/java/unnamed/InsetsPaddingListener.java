package unnamed;

import android.view.View;

/** A screen's window insets listener: it pads the view by the system bars. */
public final class InsetsPaddingListener implements InsetsListener {
    public final int kind;

    public InsetsPaddingListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        InsetValues bars = insets.impl.getInsets(7);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
