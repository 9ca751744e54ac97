// Stand-in for a piece of OkHttp.
package unnamed;

public class hc2 {
    // Fails with the message followed by the value.
    public static void c(int value, String message) {
        throw new IllegalStateException(message + value);
    }
}
