// Stand-in for a piece of a bundled library.
package unnamed;

public class FlagRegistry {
    public static Object instance;

    public static FlagFactory factory = new FlagFactory();
}
