package unnamed;

import tellalin.malipo.activities.RadioMicBroadcastActivity;

/**
 * A microphone stream event, run on the UI thread: 0 connected, 1 disconnected, 2 authorization
 * refused, 3 authorized, 4 connecting. A lost or refused connection switches the microphone off;
 * the playlist keeps running.
 */
public final class MicEventRunnable implements Runnable {
    public final RadioMicBroadcastActivity activity;
    public final int event;

    public MicEventRunnable(RadioMicBroadcastActivity activity, int event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        RadioMicBroadcastActivity activity = this.activity;
        switch (event) {
            case 0:
                activity.streaming = true;
                activity.statusText.setText("Microphone connected • checking that listeners hear you");
                // The status task posts itself again until the server reports the mic audible.
                activity.mainHandler.post(activity.keepAliveTask);
                return;
            case 1:
                activity.statusText.setText("Microphone disconnected • Radio 24 playlist continues");
                activity.stopMic();
                return;
            case 2:
                activity.statusText.setText("Microphone server refused the connection");
                activity.stopMic();
                return;
            case 3:
                activity.statusText.setText("Microphone authorized");
                return;
            default:
                activity.statusText.setText("Connecting microphone…");
                return;
        }
    }
}
