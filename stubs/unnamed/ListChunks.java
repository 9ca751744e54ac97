// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.ArrayList;

public class ListChunks {
    public static ArrayList windowed(ArrayList arrayList, int intValue, int intValue2) {
        return null;
    }
}
