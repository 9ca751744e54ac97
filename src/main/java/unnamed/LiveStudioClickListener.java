/*
 * Dispatches one studio button to the activity by its action code. Most cases act at once. Case 1
 * builds a session request and calls the provisioning function, while case 4 only asks for
 * confirmation and leaves the ending to a DialogActionListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

import tellalin.malipo.activities.LiveCreatorControlsActivity;
import tellalin.malipo.activities.LiveStudioActivity;

/**
 * The buttons of a LIVE event card in the studio; value is the event's page id, or the link that
 * the button uses. 0 opens the viewer link, 1 prepares the hosted RTMP server, 2 copies the RTMP
 * input for OBS, 3 starts the event, 4 ends it after a confirmation, 5 opens the event's overlay,
 * comment and scoreboard controls.
 */
public final class LiveStudioClickListener implements View.OnClickListener {
    public final LiveStudioActivity activity;
    public final String value;
    public final int action;

    public LiveStudioClickListener(LiveStudioActivity activity, String value, int action) {
        this.activity = activity;
        this.value = value;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        LiveStudioActivity activity = this.activity;
        switch (action) {
            case 0:
                // TextUtils.isEmpty covers both a null and an empty link, so no intent is started
                // without a URI.
                if (TextUtils.isEmpty(value)) {
                    activity.showToast("Viewer link is not ready yet");
                    return;
                }
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
                return;
            case 1: {
                LiveStudioCallback callback = new LiveStudioCallback(activity, 1);
                // The wallet session token is read afresh on each tap.
                String token = new SessionStore2(activity.getApplicationContext(), 0).getString("walletSessionToken");
                JSONObject request = CloudRequests.buildSessionRequest(token, callback);
                // A null request stops the method before any progress is shown or a call is made.
                if (request == null) {
                    return;
                }
                try {
                    // JSONObject.put can throw JSONException; if it does, the callback reports the
                    // error and nothing is sent.
                    request.put("pageId", value);
                } catch (Exception e) {
                    callback.onError("Invalid live checkout");
                    return;
                }
                // Progress and status are set before the call, so they stay visible during the
                // long setup.
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.statusText.setText("Preparing your LIVE server. First setup can take a few minutes...");
                CloudRequests.invokeFunctionWithRetry("liveProvisionStream", request, callback, 30000, 900000);
                return;
            }
            case 2: {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The value is copied as plain text labelled RTMP input, replacing any clip
                // already on the clipboard.
                clipboard.setPrimaryClip(ClipData.newPlainText("RTMP input", value));
                activity.showToast("RTMP input copied");
                return;
            }
            case 3:
                // Starting calls startOrStopStream directly, with no confirmation, unlike ending
                // in action 4.
                activity.startOrStopStream(value, true);
                return;
            case 4:
                // CANCEL has no listener and only closes the dialog; only END runs
                // DialogActionListener case 10 with the page id.
                new AlertDialog.Builder(activity)
                        .setTitle("End LIVE event?")
                        .setMessage("Viewers will see that the LIVE has ended.")
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("END", new DialogActionListener(10, activity, value))
                        .show();
                return;
            default:
                // Every action code not listed above, not only 5, opens the controls screen with
                // pageId set to value.
                activity.startActivity(new Intent(activity, LiveCreatorControlsActivity.class).putExtra("pageId", value));
                return;
        }
    }
}
