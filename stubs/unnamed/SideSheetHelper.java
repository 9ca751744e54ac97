// Stand-in for Material SideSheetBehavior's StateSettlingTracker.
package unnamed;

import com.google.android.material.sidesheet.SideSheetBehavior;

public class SideSheetHelper {
    public final SideSheetBehavior behavior;
    public boolean hideScheduled;
    public int targetState;

    public SideSheetHelper(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    /** Settles at the state; without a drag helper this is at once. */
    public void scheduleHide(int state) {
        targetState = state;
        behavior.w(state);
    }
}
