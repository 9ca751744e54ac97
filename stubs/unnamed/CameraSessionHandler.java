// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class CameraSessionHandler {
    public Object session;

    public Object callback;

    public Object error;

    public Object tag;

    public void reportError(Object value) {
    }
}
