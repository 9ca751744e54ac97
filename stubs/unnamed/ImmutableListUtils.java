// Stand-in for a piece of Guava.
package unnamed;

import java.util.List;

public class ImmutableListUtils {
    public static List asList(HashAndSign[] hashAndSigns) {
        return null;
    }
}
