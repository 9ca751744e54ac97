// Stands in for a media3 listener-set configuration, under another of its names.
package unnamed;

public class CallbackConfig {
    public CallbackConfig(Object... args) {
    }
}
