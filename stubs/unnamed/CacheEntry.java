// Stand-in for a piece of a bundled library.
package unnamed;

public class CacheEntry {
    public CacheEntry previous;

    public CacheEntry next;
}
