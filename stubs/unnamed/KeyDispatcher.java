// Stands in for AndroidX Core's KeyEventDispatcher.Component, under its renamed name.
package unnamed;

import android.view.KeyEvent;

public interface KeyDispatcher {
    boolean superDispatchKeyEvent(KeyEvent event);
}
