/*
 * When the server accepts the finalized add, the upload state is set to 100 with an empty message
 * and the pending list is emptied. If the answer carries data.page, that page becomes the
 * station's JSON and the form and playlist are redrawn. Errors go straight to showError.
 */
package unnamed;

import org.json.JSONObject;

import tellalin.malipo.activities.RadioEditActivity;

/** kind 1: answer of radioFinalizeTrackAdd; the uploaded tracks join the station's playlist. */
public final class TrackAddCallback implements ResponseCallback {
    public final RadioEditActivity activity;
    public final int kind;

    public TrackAddCallback(RadioEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        RadioEditActivity activity = this.activity;
        activity.setUploadState(100, "", false);
        activity.pendingTracks.clear();
        activity.refreshNewAudioList();
        // A null response, or one without data or page, still clears the pending tracks and shows
        // the toast; only the form refresh is skipped.
        JSONObject data = response == null ? null : response.optJSONObject("data");
        JSONObject page = data == null ? null : data.optJSONObject("page");
        if (page != null) {
            activity.stationJson = page;
            activity.fillForm();
            activity.refreshPlaylist();
        }
        activity.showToast("Radio audio saved");
    }

    @Override
    public final void onError(String message) {
        activity.showError(message);
    }
}
