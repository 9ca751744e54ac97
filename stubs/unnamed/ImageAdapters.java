// Stand-in for a piece of a bundled library.
package unnamed;

public class ImageAdapters {
    public static Object wrap(TransformableImage transformableImage) {
        return null;
    }
}
