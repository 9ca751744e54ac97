// Stand-in for a piece of Guava.
package unnamed;

import java.util.Collection;
import java.util.Map;

public class BaseMultiMap {
    public int iValue;

    public BaseMultiMap(int iValue) {
        this.iValue = iValue;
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
