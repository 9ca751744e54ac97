// Stand-in for a piece of a bundled library.
package unnamed;

public class BuiltinKeyTypes {
    public static Object DEFAULT;
}
