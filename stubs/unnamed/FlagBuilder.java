// Stand-in for a piece of a bundled library.
package unnamed;

public class FlagBuilder {
    public static Object instance;
}
