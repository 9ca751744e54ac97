// Stands in for AndroidX's ArrayMap, under another of its names.
package unnamed;

import java.util.HashMap;

public class CompactMap extends HashMap {
    public CompactMap(int capacity) {
    }
}
