// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CallbackConfig {
    public CallbackConfig(Object... args) {
    }
}
