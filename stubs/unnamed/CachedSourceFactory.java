// Stands in for media3's cache data source factory, under another of its names.
package unnamed;

public class CachedSourceFactory {
    public CachedSourceFactory(Object... args) {
    }

    public Object cache;

    public CachingSource createDataSource(Object... args) {
        return new CachingSource();
    }

    public Object upstreamFactory;
}
