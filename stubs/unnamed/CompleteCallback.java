// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CompleteCallback {
    public CompleteCallback(Object... args) {
    }
}
