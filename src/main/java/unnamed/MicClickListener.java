/*
 * Handles the mic screen's two buttons on the broadcast activity. Mute flips the recorder's muted
 * flag on the live bridge, relabels the screen and reports the new live state to the server.
 * Go-live either stops a stream that is running or marks the screen as connecting and asks the
 * server to set the mic live. Starting the stream is then left to MicBroadcastCallback.
 */
package unnamed;

import android.view.View;

import tellalin.malipo.activities.RadioMicBroadcastActivity;

/**
 * The mic screen's buttons: 0 mutes or unmutes the live microphone, 1 goes live or ends the live
 * microphone.
 */
public final class MicClickListener implements View.OnClickListener {
    public final RadioMicBroadcastActivity activity;
    public final int action;

    public MicClickListener(RadioMicBroadcastActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        RadioMicBroadcastActivity activity = this.activity;
        switch (action) {
            case 0: {
                StreamObserver bridge = activity.micBridge;
                // Without a bridge there is nothing to mute, so the tap does nothing.
                if (bridge == null) {
                    return;
                }
                boolean muted = !bridge.recorder.muted;
                bridge.recorder.muted = muted;
                activity.muteButton.setText(muted ? "UNMUTE MIC" : "MUTE MIC");
                activity.statusText.setText(muted ? "Microphone muted • Radio 24 playlist continues" : "Microphone live");
                // A muted microphone is reported as not live.
                CloudRequests.setMicLive(activity.getSessionToken(), activity.pageId, activity.slot, !muted, new PresenceCallback(14));
                return;
            }
            default: {
                // While the controller is streaming, the same button ends the broadcast instead.
                if (activity.micController != null && activity.micController.isStreaming) {
                    activity.stopMic();
                    return;
                }
                // MicBroadcastCallback mode 1 starts the local stream once the server agrees.
                activity.connecting = true;
                // The flags and status are set before the request, so updateGoLiveButton shows the
                // pending attempt.
                activity.micStopped = false;
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.statusText.setText("Going live…");
                activity.updateGoLiveButton();
                CloudRequests.setMicLive(activity.getSessionToken(), activity.pageId, activity.slot, true, new MicBroadcastCallback(activity, 1));
                return;
            }
        }
    }
}
