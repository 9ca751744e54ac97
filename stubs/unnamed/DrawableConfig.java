// Stand-in for Material ShapeAppearanceModel.
package unnamed;

public class DrawableConfig {
    // Corner radius in pixels, used unless the drawable's state sets one.
    public float cornerSize;

    public DrawableConfig() {
    }

    public DrawableConfig(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
