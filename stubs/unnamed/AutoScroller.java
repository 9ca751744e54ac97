// Stand-in for AndroidX Core ListViewAutoScrollHelper.
package unnamed;

import android.widget.ListView;

/** Scrolls a dropdown list while a drag rests near its edge. */
public class AutoScroller {
    public final DropdownPopup view;
    public final ListView listView;
    public final FlingAnimator fling = new FlingAnimator();
    public boolean running;
    public boolean firstFrame;
    public boolean cancelPending;

    public AutoScroller(DropdownPopup view) {
        this.view = view;
        this.listView = view;
    }

    /** Whether the list can still scroll the way the fling goes. */
    public boolean canContinue() {
        return listView.canScrollList(1) || listView.canScrollList(-1);
    }
}
