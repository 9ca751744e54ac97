// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class FieldMap {
    public int intValue;

    public FieldMap(int intValue) {
        this.intValue = intValue;
    }

    public Object entries;

    public Object getOverflowEntries() {
        return null;
    }

    public Object entryAt(int intValue) {
        return null;
    }

    public Object immutable;

    public Object overflowEntries;

    public Object descendingOverflowEntries;
}
