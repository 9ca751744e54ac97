/*
 * Per-watcher state: an active flag and a pending converter, initially none.
 */
package unnamed;

public final class WatcherState
{
    public boolean active;
    public ByteConverter pending;
    public final Watcher owner;
    
    public WatcherState(final Watcher owner) {
        this.pending = null;
        this.owner = owner;
    }
}
