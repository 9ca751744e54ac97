// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.List;

public class ValueFactory {
    public static final ValueFactory DEFAULT = new ValueFactory();
    public static Timestamp timestampOf(int i, long j) {
        return null;
    }
    public static FieldValue listOf(List list) {
        return null;
    }
}
