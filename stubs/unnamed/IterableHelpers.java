// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.ArrayList;

public class IterableHelpers {
    public static int sizeOrDefault(ArrayList arrayList, int intValue) {
        return 0;
    }
}
