// Stand-in for AndroidX Core WindowInsetsCompat.
package unnamed;

import android.view.WindowInsets;

public class InsetsSnapshot {
    public final Impl impl;

    public InsetsSnapshot() {
        this(null);
    }

    public InsetsSnapshot(WindowInsets insets) {
        this.impl = new Impl(insets);
    }

    /** The platform insets, or none. */
    public static final class Impl {
        public final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** The insets of the types in the mask (1 status bars, 2 navigation bars, 4 caption bar). */
        public EdgeInsets getInsets(int typeMask) {
            if (insets == null) {
                return EdgeInsets.NONE;
            }
            android.graphics.Insets value = insets.getInsets(typeMask);
            return new EdgeInsets(value.left, value.top, value.right, value.bottom);
        }
    }
}
