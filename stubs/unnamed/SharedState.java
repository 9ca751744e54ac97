// Stands in for a bundled library's process-wide state: a shared reference and a shared map.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class SharedState {
    public static final AtomicReference REFERENCE = new AtomicReference();
    public static final Map entries = new ConcurrentHashMap();

    public SharedState() {
    }
}
