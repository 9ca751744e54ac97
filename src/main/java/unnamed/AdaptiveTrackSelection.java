/*
 * Keeps a selected track index that only updateSelection changes, and only when isTrackUsable
 * accepts the current index at the elapsed-realtime clock; the selection reason is always 0 and
 * the selection data always null.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class AdaptiveTrackSelection extends BaseTrackSelection {
    public int selectedIndex;

    public AdaptiveTrackSelection(TrackGroup trackGroup, int[] iArr) {
        super(trackGroup, iArr);
    }

    @Override
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    @Override
    public final void updateSelection(long j, long j2, long j3, List list, LongCursor[] longCursorArr) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (isTrackUsable(this.selectedIndex, elapsedRealtime)) {
            // Scans from the highest index down and picks the first index the check rejects, e.g.
            // length 3 with only index 1 rejected selects 1; if none is rejected, Logger4.fail
            // runs and the index stays as it was.
            for (int i = this.length - 1; i >= 0; i--) {
                if (!isTrackUsable(i, elapsedRealtime)) {
                    this.selectedIndex = i;
                    return;
                }
            }
            Logger4.fail();
        }
    }
}
