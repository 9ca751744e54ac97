// Stand-in for a piece of Guava.
package unnamed;

public class ImmutableListUtils {
    public static Object asList(HashAndSign[] hashAndSigns) {
        return null;
    }
}
