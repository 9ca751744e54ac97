/*
 * Each playlist button gets its own listener holding the row index and an action. Moves go through
 * the activity's moveTrack with a step of -1 or +1. Removal edits pendingTracks directly and then
 * redraws the new-audio list.
 */
package unnamed;

import android.view.View;

import tellalin.malipo.activities.RadioEditActivity;

/** A playlist row's buttons: kind 0 moves the track up, 1 down; any other kind drops a pending new track. */
public final class TrackActionClickListener implements View.OnClickListener {
    public final RadioEditActivity activity;
    public final int index;
    public final int kind;

    public TrackActionClickListener(RadioEditActivity activity, int index, int kind) {
        this.activity = activity;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                activity.moveTrack(index, -1);
                break;
            case 1:
                activity.moveTrack(index, 1);
                break;
            default:
                // The bounds check skips a stale index instead of letting remove throw, e.g. index
                // 3 when only 2 pending tracks remain.
                if (index >= 0 && index < activity.pendingTracks.size()) {
                    activity.pendingTracks.remove(index);
                    activity.refreshNewAudioList();
                }
                break;
        }
    }
}
