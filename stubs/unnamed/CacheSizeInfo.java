// Stands in for Firebase transport's storage metrics, under another of its names.
package unnamed;

public class CacheSizeInfo {
    public CacheSizeInfo(Object... args) {
    }
}
