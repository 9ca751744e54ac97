// Stand-in for AndroidX Core WindowInsetsCompat, under its short name.
package unnamed;

import android.view.WindowInsets;

public final class nr5 {
    public final Impl a;

    public nr5(WindowInsets insets) {
        this.a = new Impl(insets);
    }

    /** The platform insets, or none. */
    public static final class Impl {
        public final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** The insets of the types in the mask. */
        public zh2 f(int typeMask) {
            if (insets == null) {
                return new zh2(0, 0, 0, 0);
            }
            android.graphics.Insets value = insets.getInsets(typeMask);
            return new zh2(value.left, value.top, value.right, value.bottom);
        }
    }
}
