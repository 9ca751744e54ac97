package unnamed;

import tellalin.malipo.activities.LiveBroadcastActivity;

/** Carries the broadcast screen to the callback of its end-of-broadcast report. */
public final class LiveBroadcastHolder {
    public final LiveBroadcastActivity activity;

    public LiveBroadcastHolder(LiveBroadcastActivity activity) {
        this.activity = activity;
    }
}
