// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ColorMath {
    public ColorMath(Object... args) {
    }

    public static Object SRGB_TO_XYZ;

    public static Object argbFromLstar(Object... args) {
        return null;
    }

    public static Object linearize(Object... args) {
        return null;
    }
}
