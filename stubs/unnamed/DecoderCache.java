// Stand-in for a renamed ads SDK piece: the screen-state tracker that also holds the SDK's main-thread handler.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class DecoderCache {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public boolean userPresent = true;
}
