// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class WaiterNode extends CacheEntry {
    public static final WaiterNode TOMBSTONE = new WaiterNode();
    public CacheEntry next;
    public Object thread;
}
