// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListHelpers {
    public static ArrayList windowed(List list, int intValue, int intValue2) {
        return null;
    }
    public static void reversed(List list) {
    }
    public static Object toByteArray(ArrayList arrayList) {
        return null;
    }
}
