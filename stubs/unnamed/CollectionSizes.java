// Stand-in for a piece of a bundled library.
package unnamed;

import java.util.ArrayList;

public class CollectionSizes {
    // The list's size; the default only for a missing list.
    public static int sizeOrDefault(ArrayList arrayList, int intValue) {
        return arrayList == null ? intValue : arrayList.size();
    }
}
