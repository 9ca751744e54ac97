// Stands in for a renamed piece of a bundled library.
package unnamed;

public class BackingStore {
    public BackingStore(Object... args) {
    }
}
