/*
 * Handles server responses for the live creator controls screen, with actionType deciding how a
 * result is shown. 0 fills the form from a loaded page, 1 confirms an update and reloads, and any
 * other value confirms that comments were cleared. Every success path clears the activity's busy
 * state with a status message. onError passes the server message to setBusy in the same way for
 * every type.
 */
package unnamed;

import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.LiveCreatorControlsActivity;

public final class ControlsCallback implements ResponseCallback {
	public final int actionType;
	public final LiveCreatorControlsActivity activity;

	public ControlsCallback(LiveCreatorControlsActivity activity, int actionType) {
		this.actionType = actionType;
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject response) {
		switch (actionType) {
			case 0: {
				activity.setBusy("Controls loaded", false);
				JSONObject data = response.optJSONObject("data");
				// A missing data or page object leaves the form untouched. Missing fields fall
				// back to defaults, slow mode is clamped to at least 1 second, and with no
				// scoreboard the names become HOME and AWAY and both scores 0.
				JSONObject page = data == null ? null : data.optJSONObject("page");
				if (page != null) {
					activity.guestCommentsCheck.setChecked(page.optBoolean("commentsEnabled", true));
					activity.slowModeInput.setText(String.valueOf(Math.max(1, page.optInt("commentSlowSeconds", 2))));
					activity.sponsorInput.setText(page.optString("sponsorText", ""));

					JSONObject scoreboard = page.optJSONObject("scoreboard");
					activity.scoreboardCheck.setChecked(scoreboard != null && scoreboard.optBoolean("enabled", false));
					activity.homeNameInput.setText(scoreboard != null ? scoreboard.optString("homeName", "HOME") : "HOME");
					activity.awayNameInput.setText(scoreboard != null ? scoreboard.optString("awayName", "AWAY") : "AWAY");
					activity.homeScoreInput.setText(String.valueOf(scoreboard == null ? 0 : scoreboard.optInt("homeScore", 0)));
					activity.awayScoreInput.setText(String.valueOf(scoreboard == null ? 0 : scoreboard.optInt("awayScore", 0)));

					activity.replayCheck.setChecked(page.optBoolean("replayEnabled", false));
					activity.replayStatusText.setText("Replay status: " + page.optString("replayStatus", "DISABLED"));
				}
				break;
			}
			case 1: {
				activity.setBusy("LIVE controls updated for current viewers", false);
				Toast.makeText(activity, "LIVE controls updated", Toast.LENGTH_LONG).show();
				// Reloads so the form shows the values the server now holds after the update.
				activity.loadControls();
				break;
			}
			default: {
				activity.setBusy("Comments cleared", false);
				Toast.makeText(activity, "Comments cleared", Toast.LENGTH_LONG).show();
				break;
			}
		}
	}

	@Override
	public final void onError(String message) {
		switch (actionType) {
			case 0: {
				activity.setBusy(message, false);
				break;
			}
			case 1: {
				activity.setBusy(message, false);
				break;
			}
			default: {
				activity.setBusy(message, false);
				break;
			}
		}
	}
}
