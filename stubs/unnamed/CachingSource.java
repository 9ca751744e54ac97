// Stands in for media3's cache data source, under another of its names.
package unnamed;

public class CachingSource extends DataSource2 {
    public CachingSource(Object... args) {
    }
}
