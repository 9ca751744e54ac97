// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CachingSource {
    public CachingSource(Object... args) {
    }
}
