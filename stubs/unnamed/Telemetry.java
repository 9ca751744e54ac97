// Stand-in for a bundled library's telemetry of cached keys, under a renamed name.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class Telemetry {
    public static final Telemetry sink = new Telemetry();

    public final Set<Object> tracked = new HashSet<>();

    public synchronized void onRemoved(Object key) {
        tracked.remove(key);
    }
}
