package unnamed;

import android.app.AlertDialog;
import android.widget.Button;

import org.json.JSONObject;

/**
 * The answer to an edited comment: kind 1 in the education comments, 5 in the general-video
 * comments. Success closes the dialog and reloads the list; failure re-enables the button. The
 * work is ActionCallback's, which handles the same kinds with the same arguments.
 */
public final class DialogResultCallback implements ResponseCallback {
    public final ActionCallback delegate;

    public DialogResultCallback(int kind, Object comments, AlertDialog dialog, Button button) {
        this.delegate = new ActionCallback(kind, comments, dialog, button);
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
