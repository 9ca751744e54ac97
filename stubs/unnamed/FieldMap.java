// Stand-in for a piece of protobuf's runtime.
package unnamed;

import java.util.Map;

public class FieldMap {
    public int intValue;

    public FieldMap(int intValue) {
        this.intValue = intValue;
    }

    public Object entries;

    public Object getOverflowEntries() {
        return null;
    }

    public Map.Entry entryAt(int intValue) {
        return null;
    }

    public Object immutable;

    public Object overflowEntries;

    public Object descendingOverflowEntries;
}
