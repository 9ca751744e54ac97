// Stands in for the Firebase data transport's GlobalMetrics, under its renamed name.
package unnamed;

public final class OverallMetrics {
    public final CacheSizeInfo storageMetrics;

    public OverallMetrics(CacheSizeInfo storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
