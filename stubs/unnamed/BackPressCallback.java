// Stand-in for AndroidX AppCompat AppCompatDelegateImpl, as its popups and back callback see it.
package unnamed;

import android.view.KeyEvent;

public abstract class BackPressCallback {
    /** Handles a key event of a panel; true when consumed. */
    public abstract boolean handleKeyEvent(KeyEvent event);

    /** The panel state of a feature id. */
    public abstract Object getChildAt(int featureId);

    /** Closes a panel. */
    public abstract void hideView(Object panel, boolean doCallback);

    public abstract void onBackPressed();
}
