// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListHelpers {
    public static ArrayList windowed(List list, int intValue, int intValue2) {
        return null;
    }
    public static List reversed(List list) {
        return null;

    }
    public static byte[] toByteArray(ArrayList arrayList) {
        return null;
    }
}
