/*
 * Opens the creator channel of the radio station's owner. It reads ownerUserId and ownerName from
 * the activity when it runs, not when it is built, so it sends the values current at that moment.
 */
package unnamed;

import android.content.Intent;

import tellalin.malipo.activities.CreatorChannelActivity;
import tellalin.malipo.activities.RadioPlayerActivity;

/** Runs once the interstitial is closed: opens the channel of the station's owner. */
public final class InterstitialRunnable implements Runnable {
    public final RadioPlayerActivity activity;
    public final int kind;

    public InterstitialRunnable(RadioPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RadioPlayerActivity activity = this.activity;
        // These are the same two extras that the education card's avatar and name taps send to
        // CreatorChannelActivity.
        activity.startActivity(new Intent(activity, CreatorChannelActivity.class)
                .putExtra("ownerUserId", activity.ownerUserId)
                .putExtra("ownerName", activity.ownerName));
    }
}
