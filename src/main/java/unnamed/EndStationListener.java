/*
 * Sends an "END" control for the stored page id through the studio activity. Neither the button
 * index nor kind is read, so any button wired to this listener ends the station.
 */
package unnamed;

import android.content.DialogInterface;

import tellalin.malipo.activities.RadioStudioActivity;

/** Kind 0: END in the radio studio's confirmation ends the station. */
public final class EndStationListener implements DialogInterface.OnClickListener {
    public final RadioStudioActivity activity;
    public final String pageId;
    public final int kind;

    public EndStationListener(RadioStudioActivity activity, String pageId, int kind) {
        this.activity = activity;
        this.pageId = pageId;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.sendStationControl(this.pageId, "END");
    }
}
