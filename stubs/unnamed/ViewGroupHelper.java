// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.view.ViewGroup;

public class ViewGroupHelper {
    public static void suppressLayout(ViewGroup viewGroup, boolean z) {
    }
}
