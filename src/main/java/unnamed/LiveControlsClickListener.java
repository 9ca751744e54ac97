/*
 * Click handler for the LIVE creator controls screen, with the action picked by mode at
 * construction. Mode 0 asks for confirmation before clearing comments, and clearing happens only
 * when the dialog's CLEAR button runs its handler. Any other mode gathers the form fields into
 * JSON and marks the activity busy. It then sends the fields with the session token and page id to
 * the liveUpdateCommunityControls function, reporting the outcome to a LiveControlsCallback.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.LiveCreatorControlsActivity;

public final class LiveControlsClickListener
    implements android.view.View.OnClickListener
{

    public final int mode;
    public final LiveCreatorControlsActivity activity;
        
        public LiveControlsClickListener(LiveCreatorControlsActivity o1, int mode)
        {
            this.mode = mode;
            activity = o1;
        }

        public final void onClick(View v)
        {

        	switch (mode)
        	{
        	case 0:
        		{
        			int i = LiveCreatorControlsActivity.NO_FLAGS;

        			(new android.app.AlertDialog.Builder(activity))
        			.setTitle("Clear LIVE comments?")
        			.setMessage("This removes recent guest comments from this event. It does not affect the stream or payments.")

        			.setPositiveButton("CLEAR", new DialogClickHandler(activity, 7))

        			.setNegativeButton("CANCEL", null)
        			.show();
        			break;
        		}
        	default:
        		{
        			int i = LiveCreatorControlsActivity.NO_FLAGS;

        			JSONObject jsonObject = new JSONObject();
        			try
        			{
        				jsonObject.put("commentsEnabled", activity.guestCommentsCheck.isChecked());
        				// Text inputs are trimmed; numeric inputs go through parseIntOrDefault
        				// with 2 for slow mode and 0 for each score.
        				jsonObject.put("commentSlowSeconds", LiveCreatorControlsActivity.parseIntOrDefault(activity.slowModeInput, 2));
        				jsonObject.put("sponsorText", activity.sponsorInput.getText().toString().trim());
        				jsonObject.put("scoreboardEnabled", activity.scoreboardCheck.isChecked());
        				jsonObject.put("homeName", activity.homeNameInput.getText().toString().trim());
        				jsonObject.put("awayName", activity.awayNameInput.getText().toString().trim());
        				jsonObject.put("homeScore", LiveCreatorControlsActivity.parseIntOrDefault(activity.homeScoreInput, 0));
        				jsonObject.put("awayScore", LiveCreatorControlsActivity.parseIntOrDefault(activity.awayScoreInput, 0));
        				jsonObject.put("replayEnabled", activity.replayCheck.isChecked());
        			}
        			catch(Exception exception)
        			{
        				// A failure while building the form JSON abandons the click silently,
        				// before the busy state is set.
        				return;
        			}

        			activity.setBusy("Publishing LIVE controls...", true);
        			String s = activity.sessionStore.getString("walletSessionToken");

        			if (s == null)
        				s = "";

        			String pageId = activity.liveId;
        			LiveControlsCallback controlsCallback = new LiveControlsCallback(activity, 1);

        			JSONObject body = ApiClient.buildSessionRequest(s, controlsCallback);
        			// When no request body is built, no call is sent.
        			if (body != null)
        			{
        				try
                    	{
                    		body.put("pageId", pageId);

                    		// Every form field is copied into the request as a top-level key next
                    		// to pageId.
                    		Iterator<String> iterator = jsonObject.keys();
                    		while (iterator.hasNext())
			        		{
	        				String controlName = iterator.next();
	                    		body.put(controlName, jsonObject.opt(controlName));
			        		}
                    	}
                    	catch (JSONException jsonexception)
                    	{
                    		// A failure while copying fields is reported through the same callback
                    		// that would receive the server response.
                    		controlsCallback.onError("Could not prepare LIVE controls.");
                    		return;
                    	}
        				ApiClient.invokeFunction("liveUpdateCommunityControls", body, controlsCallback);
        			}

        			break;
        		}
        	}
        }
}
