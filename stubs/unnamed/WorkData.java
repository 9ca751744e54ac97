// Stand-in for AndroidX WorkManager Data.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Has no equals, unlike WorkManager's Data, which compares values.
 */
public final class WorkData {
    public static final WorkData EMPTY = new WorkData(Collections.emptyMap());
    public static final WorkData DEFAULT = EMPTY;

    public final Map<String, Object> values;

    public WorkData(Map<String, ?> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }
}
