/*
 * Base callback with empty default bodies for its hooks, where requestResult returns null unless
 * overridden. A subclass must implement only onEvent(int, Bundle).
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public abstract class ServiceCallback2 {
    public void onStringEvent(Bundle bundle, String str) {
    }

    public Bundle requestResult(Bundle bundle, String str) {
        return null;
    }

    public void onSizeEvent(int i, int i2, Bundle bundle) {
    }

    public void onBundleEvent(Bundle bundle) {
    }

    public abstract void onEvent(int i, Bundle bundle);

    public void onMessage(Bundle bundle, String str) {
    }

    public void onUriResult(int i, Uri uri, boolean z, Bundle bundle) {
    }
}
