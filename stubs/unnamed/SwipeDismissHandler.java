// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.view.View;

public class SwipeDismissHandler {
    public CallbackHolder callbacks;
    public View view;
}
