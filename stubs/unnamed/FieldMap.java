// Stand-in for a piece of protobuf's runtime.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class FieldMap {
    public int intValue;

    public FieldMap(int intValue) {
        this.intValue = intValue;
    }

    public List<Map.Entry> entries = new ArrayList<>();

    public Set getOverflowEntries() {
        return overflowEntries.isEmpty() ? Collections.emptySet() : overflowEntries.entrySet();
    }

    public Map.Entry entryAt(int intValue) {
        return entries.get(intValue);
    }

    public boolean immutable;

    public Map overflowEntries = new TreeMap();

    public Map descendingOverflowEntries = new TreeMap(Collections.reverseOrder());
}
