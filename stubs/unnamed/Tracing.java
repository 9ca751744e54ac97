// Stand-in for media3's debug trace registry, under a renamed name.
package unnamed;

import java.util.LinkedHashMap;

public class Tracing {
    // Trace events by component; tracing is off here, so none are added.
    public static final LinkedHashMap registry = new LinkedHashMap();
}
