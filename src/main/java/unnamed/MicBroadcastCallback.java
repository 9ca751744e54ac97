/*
 * Handles server replies for the radio microphone screen; mode picks which request it answers, and
 * the code writes straight into the activity's fields and views. Mode 0 prepares the stream
 * target, mode 1 starts the live stream, and any other mode finishes stopping it. Every success
 * path, and the error paths for modes other than 0, end by refreshing the go-live button from the
 * updated flags.
 */
package unnamed;

import android.widget.TextView;

import org.json.JSONObject;

import tellalin.malipo.activities.RadioMicBroadcastActivity;

public final class MicBroadcastCallback implements DepositListener {
    public final int mode;
    public final RadioMicBroadcastActivity activity;

    public MicBroadcastCallback(RadioMicBroadcastActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        int i = this.mode;
        RadioMicBroadcastActivity activity = this.activity;
        switch (i) {
            case 0:
                // A mode 0 failure hides the progress bar and shows the message but leaves the
                // button as it was.
                activity.progressBar.setVisibility(8);
                activity.statusText.setText(message);
                return;
            case 1:
                // connecting is cleared before restartLiveSession and updateGoLiveButton, so the
                // button shows that the start attempt is over.
                activity.connecting = false;
                activity.progressBar.setVisibility(8);
                activity.statusText.setText(message);
                activity.restartLiveSession();
                activity.updateGoLiveButton();
                return;
            default:
                // A failed stop clears micStopped and schedules a RadioSearchTask on the main
                // handler after 2.5 seconds.
                activity.micStopped = false;
                activity.mainHandler.postDelayed(new RadioSearchTask(this, 4), 2500L);
                activity.updateGoLiveButton();
                return;
        }
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        int i = this.mode;
        String str = "";
        RadioMicBroadcastActivity radioMicBroadcastActivity = this.activity;
        switch (i) {
            case 0:
                radioMicBroadcastActivity.progressBar.setVisibility(8);
                JSONObject optJSONObject = jSONObject.optJSONObject("data");
                if (optJSONObject != null) {
                    // A missing data object or ingestUri leaves streamId empty, which the status
                    // text reports as not ready.
                    str = optJSONObject.optString("ingestUri", "");
                }
                radioMicBroadcastActivity.streamId = str;
                radioMicBroadcastActivity.statusText.setText(str.isEmpty() ? "Microphone server is not ready" : "Radio microphone server ready");
                radioMicBroadcastActivity.updateGoLiveButton();
                return;
            case 1:
                radioMicBroadcastActivity.connecting = false;
                radioMicBroadcastActivity.progressBar.setVisibility(8);
                try {
                    // startStream uses the streamId stored by a mode 0 success. Once the stream
                    // starts, the local recorder is unmuted and then the server is told the mic is
                    // unmuted.
                    radioMicBroadcastActivity.micController.startStream(radioMicBroadcastActivity.streamId);
                    StreamObserver streamObserver = radioMicBroadcastActivity.micBridge;
                    if (streamObserver != null) {
                        streamObserver.recorder.muted = false;
                    }
                    ApiClient.setRadioMicMuted(radioMicBroadcastActivity.getSessionToken(), radioMicBroadcastActivity.pageId, radioMicBroadcastActivity.slot, false, new PresenceCallback(14));
                    radioMicBroadcastActivity.goLiveButton.setText("END LIVE MIC");
                    radioMicBroadcastActivity.muteButton.setText("MUTE MIC");
                    radioMicBroadcastActivity.muteButton.setEnabled(true);
                    radioMicBroadcastActivity.statusText.setText("Connecting microphone…");
                } catch (Exception e) {
                    TextView textView = radioMicBroadcastActivity.statusText;
                    StringBuilder sb = new StringBuilder("Could not start microphone: ");
                    String message = e.getMessage();
                    if (message != null) {
                        str = message;
                    }
                    sb.append(str);
                    textView.setText(sb.toString());
                    radioMicBroadcastActivity.streaming = false;
                    radioMicBroadcastActivity.mainHandler.removeCallbacks(radioMicBroadcastActivity.retryTask);
                    ApiClient.stopRadioMicStream(radioMicBroadcastActivity.getSessionToken(), radioMicBroadcastActivity.pageId, radioMicBroadcastActivity.slot, new PresenceCallback(14));
                }
                radioMicBroadcastActivity.updateGoLiveButton();
                return;
            default:
                // The stop has completed: both flags are cleared before the button is refreshed.
                radioMicBroadcastActivity.streaming = false;
                radioMicBroadcastActivity.micStopped = false;
                radioMicBroadcastActivity.updateGoLiveButton();
                return;
        }
    }
}
