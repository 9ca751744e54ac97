package unnamed;

import tellalin.malipo.activities.RadioPlayerActivity;

/** Carries the radio player to the notice-scroll task (TaskDispatchRunnable kind 5). */
public final class PulseHolder {
    public final RadioPlayerActivity activity;

    public PulseHolder(RadioPlayerActivity activity) {
        this.activity = activity;
    }
}
