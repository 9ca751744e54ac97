// Stand-in for a piece of a bundled library: a target told when its view is dismissed.
package unnamed;

import android.view.View;

public class ClickTarget {
    public View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
