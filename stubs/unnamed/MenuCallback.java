// Stand-in for AndroidX AppCompat MenuBuilder.Callback.
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onDestroyActionMode(MenuBuilder menu);
}
