// Stand-in for a renamed bundled cache of pending downloads: the lock owner, the cached entries and the queue.
package unnamed;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class DownloadCache {
    public Object downloadTask;
    public Object cache = new HashMap<>();
    public Object queue = new ConcurrentLinkedQueue<>();
}
