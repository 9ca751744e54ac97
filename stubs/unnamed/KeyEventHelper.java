// Stands in for AndroidX Core's KeyEventDispatcher, under its renamed name.
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class KeyEventHelper {
    // The component handles the key as the platform would.
    public static boolean dispatchKeyEvent(DispatchHelper helper, View root, Object callback, KeyEvent event) {
        return helper.dispatcher.superDispatchKeyEvent(event);
    }
}
