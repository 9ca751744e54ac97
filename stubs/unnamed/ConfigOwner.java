// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class ConfigOwner {
    public Object resolve(Object value, ConfigContinuation configContinuation) {
        return null;
    }
}
