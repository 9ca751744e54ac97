// Stand-in for Material MaterialShapeDrawable's drawable state.
package unnamed;

import android.content.res.ColorStateList;

public class BaseDrawableState {
    public DrawableConfig shapeAppearanceModel;
    public float cornerRadius;
    // The stroke colours.
    public ColorStateList tint;
    public ColorStateList fillTint;
    public float strokeWidth;
    public float elevation;

    public BaseDrawableState(DrawableConfig shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        this.cornerRadius = shapeAppearanceModel == null ? 0f : shapeAppearanceModel.cornerSize;
    }
}
