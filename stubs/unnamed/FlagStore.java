// Stand-in for the ads SDK's flag store, under its renamed name: every flag is off unless set.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class FlagStore {
    public final Map<Object, Object> values = new HashMap<>();

    public Object getValue(Object key) {
        return values.containsKey(key) ? values.get(key) : Boolean.FALSE;
    }

    public Object get(Object key) {
        return getValue(key);
    }
}
