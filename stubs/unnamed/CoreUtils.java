// Stand-in for a piece of Kotlin's runtime: null-safe equality.
package unnamed;

import java.util.Objects;

public class CoreUtils {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
