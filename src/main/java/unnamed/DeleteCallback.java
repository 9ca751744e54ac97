/*
 * Reports the result of deleting a radio station to its editor. Success resets the editor's upload
 * state, confirms the deletion with a toast and closes the editor with RESULT_OK. Failure shows
 * the message in the editor.
 */
package unnamed;

import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.RadioEditActivity;

/** Kind 2: the answer to deleting a radio station and its files; success closes the editor. */
public final class DeleteCallback implements ResponseCallback {
    public final RadioEditActivity activity;
    public final int kind;

    public DeleteCallback(RadioEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        this.activity.setUploadState(0, "", false);
        Toast.makeText(this.activity, "Radio deleted", Toast.LENGTH_SHORT).show();
        // The result is set before finish(), so it is returned when the editor closes.
        this.activity.setResult(RadioEditActivity.RESULT_OK);
        this.activity.finish();
    }

    @Override
    public final void onFailure(String message) {
        this.activity.showError(message);
    }
}
