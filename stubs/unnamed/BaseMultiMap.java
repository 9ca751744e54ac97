// Stand-in for a piece of Guava.
package unnamed;

import java.util.Collection;
import java.util.Map;

public class BaseMultiMap {
    public int intValue;

    public BaseMultiMap(int intValue) {
        this.intValue = intValue;
    }

    public Collection createValues() {
        return null;
    }

    public Map createEntries() {
        return null;
    }

    public boolean containsNonNull(Object obj) {
        return false;
    }

    public Map getMap() {
        return null;
    }
}
