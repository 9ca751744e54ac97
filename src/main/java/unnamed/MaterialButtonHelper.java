/*
 * Builds and maintains a button's layered background. A RippleDrawable wraps an InsetDrawable
 * around a two-layer LayerDrawable (surface at index 0, stroked background at index 1) and uses a
 * separate BaseDrawable as its mask. The fields hold the style inputs: shape, insets, tints,
 * stroke, ripple color and corner radius. createBackground turns these into drawables and installs
 * them on the button, and the update methods push later changes into the existing layers. The
 * getters walk the drawable tree by index and return null before createBackground has run.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import tellalin.malipo.R;

public final class MaterialButtonHelper {
    public final MaterialButton button;
    public DrawableConfig shapeAppearanceModel;
    public int insetTop;
    public int insetBottom;
    public int unusedInset;
    public int insetLeft;
    public int insetRight;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public ColorStateList rippleColor;
    public BaseDrawable maskDrawable;
    public boolean initialized;
    public boolean checked;
    public boolean toggleable;
    public int cornerRadius;
    public boolean shouldDrawBackground;
    public boolean useSurfaceColor;
    public RippleDrawable rippleDrawable;

    public MaterialButtonHelper(MaterialButton button, DrawableConfig shapeAppearanceModel) {
        this.button = button;
        this.initialized = false;
        this.checked = false;
        this.useSurfaceColor = false;
        this.shouldDrawBackground = true;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public final ForegroundDrawable getForegroundDrawable() {
        // Picks layer 2 when there are at least three layers, otherwise layer 1. It returns null
        // with fewer than two layers or before createBackground.
        if (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 1)
            return this.rippleDrawable.getNumberOfLayers() > 2
                    ? (ForegroundDrawable) this.rippleDrawable.getDrawable(2)
                    : (ForegroundDrawable) this.rippleDrawable.getDrawable(1);
        return null;
    }

    // The inset layer holds the surface drawable at index 0 and the main background at index 1.
    public final BaseDrawable getBackgroundDrawable(boolean surface) {
        // Relies on ripple layer 0 being the InsetDrawable around a LayerDrawable, as
        // createBackground builds it.
        return this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 0
                ? (BaseDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(
                !surface ? 1 : 0)
                : null;
    }

    /**
     * Stores the model for later createBackground calls, then applies it to each layer that
     * exists. Before createBackground every getter returns null, so only the field changes.
     */
    public final void updateShapeAppearance(DrawableConfig shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        if (getBackgroundDrawable(false) != null) {
            getBackgroundDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (getBackgroundDrawable(true) != null) {
            getBackgroundDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (getForegroundDrawable() != null) {
            getForegroundDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }

    }

    /**
     * Shifts the top and bottom padding by the change in inset: insetTop going from 4 to 10 with
     * paddingTop 12 gives 18. While initialized is false, createBackground rebuilds the background
     * with the new insets.
     */
    public final void updatePadding(int newInsetTop, int newInsetBottom) {
        int paddingStart = this.button.getPaddingStart();
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = this.button.getPaddingEnd();
        int paddingBottom = this.button.getPaddingBottom();
        // The old insets are read before the fields are overwritten, because the padding shift
        // uses the difference.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        if (!this.initialized) {
            this.createBackground();
        }

        this.button.setPaddingRelative(paddingStart, paddingTop + newInsetTop - oldInsetTop, paddingEnd, paddingBottom + newInsetBottom - oldInsetBottom);
    }

    public final void createBackground() {
        BaseDrawable backgroundDrawable = new BaseDrawable(this.shapeAppearanceModel);
        MaterialButton materialButton = this.button;
        backgroundDrawable.initializeWith(materialButton.getContext());
        DrawableTints.setTintList(backgroundDrawable, this.backgroundTint);
        PorterDuff.Mode tintMode = this.backgroundTintMode;
        if (tintMode != null) {
            DrawableTints.setTintMode(backgroundDrawable, tintMode);
        }

        // Radius and stroke colors are written straight into the drawable state. onStateChange
        // runs only when the tint list is a different instance, since the check compares
        // references.
        float radius = this.cornerRadius;
        ColorStateList strokeColors = this.strokeColor;
        backgroundDrawable.state.cornerRadius = radius;
        backgroundDrawable.invalidateSelf();
        BaseDrawableState backgroundState = backgroundDrawable.state;
        if (backgroundState.tint != strokeColors) {
            backgroundState.tint = strokeColors;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }

        BaseDrawable surfaceDrawable = new BaseDrawable(this.shapeAppearanceModel);
        surfaceDrawable.setTint(0);
        float surfaceRadius = this.cornerRadius;
        // The surface layer is transparent (color 0) unless useSurfaceColor is set, in which case
        // colorSurface is resolved from the button's theme.
        int surfaceColor = !this.useSurfaceColor ? 0 : ThemeColors.resolveColor(materialButton, R.attr.colorSurface);
        surfaceDrawable.state.cornerRadius = surfaceRadius;
        surfaceDrawable.invalidateSelf();
        ColorStateList surfaceColors = ColorStateList.valueOf(surfaceColor);
        BaseDrawableState surfaceState = surfaceDrawable.state;
        if (surfaceState.tint != surfaceColors) {
            surfaceState.tint = surfaceColors;
            surfaceDrawable.onStateChange(surfaceDrawable.getState());
        }

        // The mask shares the shape model, so the ripple is clipped to the same outline as the
        // background.
        this.maskDrawable = new BaseDrawable(this.shapeAppearanceModel);
        DrawableTints.setLayoutDirection(this.maskDrawable, -1);

        ColorStateList rippleColors = RippleColors.sanitize(this.rippleColor);
        // Order matters: the getters read index 0 as the surface and index 1 as the background,
        // and the later layer draws on top.
        Drawable[] layers = {surfaceDrawable, backgroundDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // Insets are fixed into the InsetDrawable at creation, so changing them needs a rebuild.
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        this.rippleDrawable = new RippleDrawable(rippleColors, insetDrawable, this.maskDrawable);
        materialButton.setInternalBackground(this.rippleDrawable);
        // The background is read back through the getter and is non-null here because the ripple
        // was just built. Copying the button's drawable state makes the state-dependent tint show
        // at once.
        BaseDrawable strokeDrawable = this.getBackgroundDrawable(false);
        if (strokeDrawable != null) {
            strokeDrawable.setStrokeWidth(this.strokeWidth);
            strokeDrawable.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Re-applies corner radius, stroke tint and surface color to the existing layers without
     * rebuilding them. It does nothing before createBackground, and the surface color stays 0
     * unless useSurfaceColor is set.
     */
    public final void updateStrokeColors() {
        int surfaceColor = 0;
        BaseDrawable backgroundDrawable = this.getBackgroundDrawable(false);
        BaseDrawable surfaceDrawable = this.getBackgroundDrawable(true);
        if (backgroundDrawable != null) {
            float radius = this.cornerRadius;
            ColorStateList strokeColors = this.strokeColor;
            backgroundDrawable.state.cornerRadius = radius;
            backgroundDrawable.invalidateSelf();
            BaseDrawableState backgroundState = backgroundDrawable.state;
            if (backgroundState.tint != strokeColors) {
                backgroundState.tint = strokeColors;
                backgroundDrawable.onStateChange(backgroundDrawable.getState());
            }

            if (surfaceDrawable != null) {
                float surfaceRadius = this.cornerRadius;
                if (this.useSurfaceColor) {
                    surfaceColor = ThemeColors.resolveColor(this.button, R.attr.colorSurface);
                }

                surfaceDrawable.state.cornerRadius = surfaceRadius;
                surfaceDrawable.invalidateSelf();
                ColorStateList surfaceColors = ColorStateList.valueOf(surfaceColor);
                BaseDrawableState surfaceState = surfaceDrawable.state;
                if (surfaceState.tint != surfaceColors) {
                    surfaceState.tint = surfaceColors;
                    surfaceDrawable.onStateChange(surfaceDrawable.getState());
                }
            }

        }
    }
}
