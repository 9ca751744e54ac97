// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CompositeError {
    public CompositeError(Object... args) {
    }
}
