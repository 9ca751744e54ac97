// Stand-in for a piece of Guava.
package unnamed;

import java.util.Map;
import java.util.Set;

public class BaseMultimap {
    public int iValue;

    public BaseMultimap(int iValue) {
        this.iValue = iValue;
    }

    public Map createAsMap() {
        return null;
    }

    public Set createKeySet() {
        return null;
    }
}
