// Stands in for a renamed piece of a bundled library.
package unnamed;

public class BackgroundExecutor {
    public BackgroundExecutor(Object... args) {
    }
}
