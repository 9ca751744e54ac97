/*
 * One listener class serves three studio buttons; the kind passed together with the activity at
 * construction picks the branch taken in onClick.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import tellalin.malipo.activities.RadioDiscoveryActivity;
import tellalin.malipo.activities.RadioEditActivity;
import tellalin.malipo.activities.RadioStudioActivity;

/** The studio's buttons: kind 0 creates a station, 1 browses the stations, any other kind reloads the list. */
public final class StudioClickListener implements View.OnClickListener {
    public final RadioStudioActivity activity;
    public final int kind;

    public StudioClickListener(RadioStudioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, RadioEditActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, RadioDiscoveryActivity.class));
                break;
            default:
                // Every kind other than 0 and 1 lands here, so an unexpected kind reloads the
                // station list rather than failing.
                activity.loadStations();
                break;
        }
    }
}
