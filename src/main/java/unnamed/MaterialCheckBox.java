/*
 * A check box that can tint its button with colours taken from the current theme instead of a
 * fixed tint. The tint list is built once and cached in tintList, then applied or removed by
 * setUseMaterialThemeColors. When the view attaches, the tint is reapplied if the flag is on but
 * no button tint is present.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import tellalin.malipo.R;

public final class MaterialCheckBox extends ThemedCheckBox {
    /**
     * A ColorStateList returns the colour of the first state set that matches, so the order
     * matters; each row pairs with the same index in the colours built below.
     */
    public static final int[][] stateList = {{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public android.content.res.ColorStateList tintList;
    public boolean useMaterialThemeColors;

    private android.content.res.ColorStateList getMaterialThemeColorsTintList() {
        // The list is built only on first use and reused afterwards, so a theme change after that
        // point is not picked up.
        if (tintList == null) {
            int[] iArr = new int[4];
            int colorPrimary = ThemeColors.resolveColor(this, R.attr.colorControlActivated);
            int colorSurface = ThemeColors.resolveColor(this, R.attr.colorOnSurface);
            int backgroundColor = ThemeColors.resolveColor(this, R.attr.colorSurface);
            // Enabled and checked uses the activated control colour at weight 1.0; enabled and
            // unchecked uses on-surface at 0.54; both disabled rows use on-surface at 0.38, each
            // combined with the surface colour by ThemeColors.layer.
            iArr[0] = ThemeColors.layer(1.0F, backgroundColor, colorPrimary);
            iArr[1] = ThemeColors.layer(0.54F, backgroundColor, colorSurface);
            iArr[2] = ThemeColors.layer(0.38F, backgroundColor, colorSurface);
            iArr[3] = ThemeColors.layer(0.38F, backgroundColor, colorSurface);
            tintList = new android.content.res.ColorStateList(stateList, iArr);
        }
        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tint is restored only when the flag is on and the button tint is null, so a tint set
        // elsewhere is kept.
        if (useMaterialThemeColors && CompoundButtonTint.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonTint.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonTint.setButtonTintList(this, null);
        }
    }

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
