package unnamed;

import tellalin.malipo.activities.RadioMicBroadcastActivity;

/** Shows on the UI thread the bitrate that the microphone stream now sends. */
public final class LongValueRunnable implements Runnable {
    public final RadioMicBroadcastActivity activity;
    public final long value;
    public final int kind;

    public LongValueRunnable(RadioMicBroadcastActivity activity, long value, int kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.hintText.setText("Sending " + (value / 1000L) + " kbps");
    }
}
