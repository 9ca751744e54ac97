// Stand-in for a piece of a bundled library.
package unnamed;

import java.util.ArrayList;

public class CollectionSizes {
    public static Object sizeOrDefault(ArrayList arrayList, int intValue) {
        return null;
    }
}
