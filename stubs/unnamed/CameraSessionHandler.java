// Stand-in for a piece of Kotlin coroutines.
package unnamed;

import android.os.Handler;

public class CameraSessionHandler {
    public Object session;

    public Handler callback;

    public Object error;

    public String tag;

    public void reportError(Object value) {
    }
}
