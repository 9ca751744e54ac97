// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CallbackToken {
    public CallbackToken(Object... args) {
    }
}
