// Stands in for Kotlin's EnumEntries list, under its renamed name.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class IndexedList extends ArrayList<Object> {
    public IndexedList(Object[] entries) {
        super(Arrays.asList(entries));
    }
}
