// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CharsetConstants {
    public CharsetConstants(Object... args) {
    }

    public static Object DEFAULT;
}
