// Stands in for Guava's ImmutableList.of, under its renamed name.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Lists {
    public static List<Integer> of(int value) {
        return Collections.singletonList(value);
    }
}
