// Stands in for a renamed piece of a bundled library.
package unnamed;

public class AppearanceColor {
    public AppearanceColor(Object... args) {
    }

    public static Object fromArgb(Object... args) {
        return null;
    }

    public static Object fromJch(Object... args) {
        return null;
    }

    public Object aStar;

    public Object bStar;

    public Object chroma;

    public Object hue;

    public Object jStar;

    public Object lightness;

    public Object toArgb(Object... args) {
        return null;
    }
}
