// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CacheSizeInfo {
    public CacheSizeInfo(Object... args) {
    }
}
