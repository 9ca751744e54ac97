// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CachedSourceFactory {
    public CachedSourceFactory(Object... args) {
    }

    public Object cache;

    public Object createDataSource(Object... args) {
        return null;
    }

    public Object upstreamFactory;
}
