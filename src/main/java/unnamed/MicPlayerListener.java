package unnamed;

import tellalin.malipo.activities.RadioPlayerActivity;

/**
 * Listens to a speaker's mic player on the radio screen. When the mic stream ends, that speaker
 * is shown off the air and the music is no longer ducked for them.
 */
public final class MicPlayerListener implements PlaybackEventListener {
    public final RadioPlayerActivity activity;
    public final String speaker;

    public MicPlayerListener(RadioPlayerActivity activity, String speaker) {
        this.activity = activity;
        this.speaker = speaker;
    }

    @Override
    public void onStateChanged(int state) {
        if (state != 4) {
            return;
        }
        if ("HOST".equals(speaker)) {
            activity.hostLive = false;
        } else {
            activity.coHostLive = false;
        }
        activity.updateHostLabel();
        activity.applyVolumes(true);
    }
}
