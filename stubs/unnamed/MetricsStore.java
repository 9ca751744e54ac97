// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class MetricsStore {
    public ConcurrentHashMap values;
}
