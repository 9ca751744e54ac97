// Stands in for Material's CAM16 color appearance model, under another of its names; it keeps the color it was made from.
package unnamed;

public class AppearanceColor {
    public float hue;
    public float chroma;
    public float lightness;
    public float jStar;
    public float aStar;
    public float bStar;
    public int argb;

    public static AppearanceColor fromArgb(int argb) {
        AppearanceColor color = new AppearanceColor();
        color.argb = argb;
        return color;
    }

    public static AppearanceColor fromJch(float lightness, float chroma, float hue) {
        AppearanceColor color = new AppearanceColor();
        color.lightness = lightness;
        color.jStar = lightness;
        color.chroma = chroma;
        color.hue = hue;
        return color;
    }

    public int toArgb(Object viewingConditions) {
        return argb;
    }
}
