/*
 * Turns one click on the radio studio screen into an action for a single station page. The action
 * is an int code fixed when the listener is built. Codes 0 to 5 send transport commands through
 * the activity. Code 6 asks for confirmation before ending the station. Codes 7 to 10 call the API
 * with the session token and a RadioStudioCallback. Any other code opens the coming-soon screen
 * for the page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

import tellalin.malipo.activities.RadioComingSoonActivity;
import tellalin.malipo.activities.RadioStudioActivity;

public final class RadioStudioClickListener implements View.OnClickListener {
    public final int action;
    public final RadioStudioActivity activity;
    public final String pageId;

    /**
     * pageId identifies the station that every branch acts on.
     */
    public RadioStudioClickListener(RadioStudioActivity radioStudioActivity, String pageId, int action) {
        this.action = action;
        this.activity = radioStudioActivity;
        this.pageId = pageId;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        final String pageId = this.pageId;
        final RadioStudioActivity radioStudioActivity = this.activity;
        // Codes 0 to 5 map in order to PREVIOUS, NEXT, RESTART, RESUME, START and PAUSE.
        switch (action) {
            case 0: {
                int initialMode = RadioStudioActivity.initialMode;
                radioStudioActivity.sendStationControl(pageId, "PREVIOUS");
                break;
            }
            case 1: {
                int initialMode = RadioStudioActivity.initialMode;
                radioStudioActivity.sendStationControl(pageId, "NEXT");
                break;
            }
            case 2: {
                int initialMode = RadioStudioActivity.initialMode;
                radioStudioActivity.sendStationControl(pageId, "RESTART");
                break;
            }
            case 3: {
                int initialMode = RadioStudioActivity.initialMode;
                radioStudioActivity.sendStationControl(pageId, "RESUME");
                break;
            }
            case 4: {
                int initialMode = RadioStudioActivity.initialMode;
                radioStudioActivity.sendStationControl(pageId, "START");
                break;
            }
            case 5: {
                int initialMode = RadioStudioActivity.initialMode;
                radioStudioActivity.sendStationControl(pageId, "PAUSE");
                break;
            }
            case 6: {
                int initialMode = RadioStudioActivity.initialMode;
                AlertDialogBuilder builder = new AlertDialogBuilder(radioStudioActivity).setTitle("End this radio station?");
                builder.params.message = "Listeners will stop receiving playlist audio and both microphone layers. You can start this saved playlist again later.";
                // Ending happens only when END is pressed, through EndStationListener with mode 0.
                // CANCEL just closes the dialog.
                builder.setPositiveButton("END", new EndStationListener(radioStudioActivity, pageId, 0));
                builder.setNegativeButton("CANCEL", null);
                builder.show();
                break;
            }
            case 7: {
                int initialMode = RadioStudioActivity.initialMode;
                String sessionToken = radioStudioActivity.getSessionToken();
                RadioStudioCallback radioStudioCallback = new RadioStudioCallback(radioStudioActivity, 3);
                JSONObject jSONObjectBuildSessionRequest = ApiClient.buildSessionRequest(sessionToken, radioStudioCallback);
                // When no request object comes back, nothing is sent.
                if (jSONObjectBuildSessionRequest != null) {
                    try {
                        jSONObjectBuildSessionRequest.put("pageId", pageId);
                    } catch (Exception e) {
                        radioStudioCallback.onFailure("Invalid radio station");
                        break;
                    }
                    // The request carries the session data plus pageId.
                    ApiClient.invokeFunction("radioClearComments", jSONObjectBuildSessionRequest, radioStudioCallback);
                }
                break;
            }
            case 8: {
                int initialMode = RadioStudioActivity.initialMode;
                // Stops the HOST microphone stream; code 9 does the same for COHOST.
                ApiClient.stopRadioMicStream(radioStudioActivity.getSessionToken(), pageId, "HOST", new RadioStudioCallback(radioStudioActivity, 3));
                break;
            }
            case 9: {
                int initialMode = RadioStudioActivity.initialMode;
                ApiClient.stopRadioMicStream(radioStudioActivity.getSessionToken(), pageId, "COHOST", new RadioStudioCallback(radioStudioActivity, 3));
                break;
            }
            case 10: {
                int initialMode = RadioStudioActivity.initialMode;
                // Passes an empty string as the co-host for this page.
                ApiClient.assignRadioCoHost(radioStudioActivity.getSessionToken(), pageId, "", new RadioStudioCallback(radioStudioActivity, 3));
                break;
            }
            default: {
                int initialMode = RadioStudioActivity.initialMode;
                // Hands pageId to the opened screen as an Intent extra.
                radioStudioActivity.startActivity(new Intent(radioStudioActivity, RadioComingSoonActivity.class).putExtra("pageId", pageId));
                break;
            }
        }
    }
}
