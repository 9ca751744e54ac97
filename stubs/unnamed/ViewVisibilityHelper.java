// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.view.View;

public class ViewVisibilityHelper {
    public static void setTransitionVisibility(View view, int visibility) {
    }
}
