// Stand-in for a piece of a bundled library.
package unnamed;

public class CacheEntry {
    public Object previous;

    public Object next;
}
