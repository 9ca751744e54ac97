// Stand-in for AndroidX Core KeyEventDispatcher.Component.
package unnamed;

import android.view.KeyEvent;

public interface KeyDispatcher {
    boolean superDispatchKeyEvent(KeyEvent event);
}
