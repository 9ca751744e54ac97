// Stand-in for a piece of Guava.
package unnamed;

import java.util.Map;

public class FrozenMap implements Map {
    public Object entrySet() {
        return null;
    }
}
