// Stand-in for a piece of Guava.
package unnamed;

import java.util.Map;
import java.util.Set;

public class BaseMultimap {
    public int intValue;

    public BaseMultimap(int intValue) {
        this.intValue = intValue;
    }

    public Map createAsMap() {
        return null;
    }

    public Set createKeySet() {
        return null;
    }
}
