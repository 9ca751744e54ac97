// Stand-in for Material Shapeable.
package unnamed;

public interface ForegroundDrawable {
    void setShapeAppearanceModel(DrawableConfig shapeAppearanceModel);
}
