package unnamed;

import android.widget.Button;

import org.json.JSONObject;

import tellalin.malipo.activities.EducationalCenterActivity;

/**
 * Kind 4: the answer to a content report from the education center. Success closes the dialog and
 * says whether the content was already reported; failure re-enables the button. The work is
 * ActionCallback's kind 4.
 */
public final class DialogRequestCallback implements ResponseCallback {
    public final ActionCallback delegate;

    public DialogRequestCallback(int kind, EducationalCenterActivity activity, AlertDialog2 dialog, Button button) {
        this.delegate = new ActionCallback(kind, activity, dialog, button);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        this.delegate.onSuccess(response);
    }

    @Override
    public final void onFailure(String message) {
        this.delegate.onFailure(message);
    }
}
