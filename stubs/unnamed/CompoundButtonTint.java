// Stand-in for AndroidX Core CompoundButtonCompat.
package unnamed;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class CompoundButtonTint {
    private CompoundButtonTint() {
    }

    /**
     * Needs API 21, unlike CompoundButtonCompat's fallback.
     */
    public static ColorStateList getButtonTintList(CompoundButton button) {
        return button.getButtonTintList();
    }

    public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }
}
