// Stand-in for media3's scale and rotate effect, under a renamed name.
package unnamed;

public final class ScaleEffect {
    public final float scaleX;
    public final float scaleY;
    public final float rotationDegrees;

    public ScaleEffect(float scaleX, float scaleY, float rotationDegrees) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotationDegrees = rotationDegrees;
    }
}
