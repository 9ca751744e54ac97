// Stands in for a local broadcast registry: each receiver with the filter it listens to.
package unnamed;

import java.util.WeakHashMap;

public final class ReceiverRegistry {
    public final WeakHashMap receivers = new WeakHashMap();
}
