// Stand-in for AndroidX AppCompat ActionMode.Callback.
package unnamed;

import android.view.MenuItem;

public interface ModeCallback {
    boolean handleMenuItem(ActionModeBase mode, MenuItem item);
}
