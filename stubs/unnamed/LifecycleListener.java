// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.content.Context;

public interface LifecycleListener {
    void onPause(Context context);
    void onResume(Context context);
    void onDestroy(Context context);
}
