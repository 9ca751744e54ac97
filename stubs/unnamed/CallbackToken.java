// Stands in for a media3 listener-set token, under another of its names.
package unnamed;

public class CallbackToken {
    public CallbackToken(Object... args) {
    }
}
