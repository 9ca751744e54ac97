// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ContentSize {
    public ContentSize(Object... args) {
    }

    public static Object UNSPECIFIED;

    public static Object create(Object... args) {
        return null;
    }
}
