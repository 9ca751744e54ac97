// Stand-in for Material BottomSheetBehavior's StateSettlingTracker.
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class AdtsConstants {
    public final BottomSheetBehavior sheet;
    public boolean pending;
    // The state to settle at.
    public int peekHeight;

    public AdtsConstants(BottomSheetBehavior sheet) {
        this.sheet = sheet;
    }

    /** Settles at the state; without a drag helper this is at once. */
    public void applyPeek(int state) {
        peekHeight = state;
        sheet.I(state);
    }
}
