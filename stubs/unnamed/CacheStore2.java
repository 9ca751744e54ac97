// Stand-in for a piece of a bundled library.
package unnamed;

public class CacheStore2 {
    public CacheEntry findEntry(Object key) {
        return null;
    }

    public Object removeEntry(Object key) {
        return null;
    }

    public CacheEntry start;
}
