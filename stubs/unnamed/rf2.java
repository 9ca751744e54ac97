// Stand-in for Guava's immutable list, under its renamed name.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class rf2 {
    // A list of one element.
    public static List t(Object element) {
        return Collections.singletonList(element);
    }
}
