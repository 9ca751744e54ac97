package unnamed;

import android.view.View;

/**
 * Built as new ErrorFallback(kind) by the screens as their window-insets listener: every kind pads
 * the view by the system bars. The static members end a path that must not be reached.
 */
public final class ErrorFallback implements InsetsListener {
    public final int kind;

    public ErrorFallback(int kind) {
        this.kind = kind;
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        EdgeInsets bars = insets.impl.getInsets(7);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    /** For example ("Fragment ", f, " does not have a view") gives "Fragment f does not have a view". */
    public static void report(Object subject, String suffix, String prefix) {
        throw new IllegalStateException(prefix + subject + suffix);
    }

    /** An item of a type the list cannot show. */
    public static void report() {
        throw new ClassCastException();
    }

    public static void fail() {
        throw new ClassCastException();
    }
}
