/*
 * Handles the backend answer for a video edit by turning off the screen's busy state. On success
 * it also shows a toast and sets RESULT_OK. The kind is fixed by whoever sends the request.
 */
package unnamed;

import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.GeneralVideoEditActivity;

/** Answer for the edit screen: kind 0 of a details update, any other kind of a delete, which closes the screen. */
public final class VideoDeleteCallback implements ResponseCallback {
    public final GeneralVideoEditActivity activity;
    public final int kind;

    public VideoDeleteCallback(GeneralVideoEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        GeneralVideoEditActivity activity = this.activity;
        // After an update the screen stays open so the user can keep editing. RESULT_OK is still
        // set, so the screen that opened this one learns of the change when it later closes.
        if (this.kind == 0) {
            activity.setBusy("Video details updated.", false);
            Toast.makeText(activity, "Video updated", Toast.LENGTH_SHORT).show();
            activity.setResult(GeneralVideoEditActivity.RESULT_OK);
            return;
        }
        // The status text is emptied because the screen finishes right after this.
        activity.setBusy("", false);
        Toast.makeText(activity, "Video deleted", Toast.LENGTH_SHORT).show();
        activity.setResult(GeneralVideoEditActivity.RESULT_OK);
        activity.finish();
    }

    @Override
    public final void onError(String message) {
        // The backend message replaces the busy text, and the form becomes usable again for a
        // retry.
        activity.setBusy(message, false);
    }
}
