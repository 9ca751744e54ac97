// Stand-in for AndroidX Core KeyEventDispatcher.
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class KeyEventHelper {
    private KeyEventHelper() {
    }

    /** Lets the views under root handle the key first, then the component. */
    public static boolean dispatchKeyEvent(DispatchHelper helper, View root, Object callback, KeyEvent event) {
        if (helper == null) {
            return false;
        }
        if (root != null && root.dispatchKeyShortcutEvent(event)) {
            return true;
        }
        return helper.dispatcher.superDispatchKeyEvent(event);
    }
}
