/*
 * Passes the reply to a LIVE controls update on to a ControlsCallback built with the same activity
 * and kind.
 */
package unnamed;

import org.json.JSONObject;

import tellalin.malipo.activities.LiveCreatorControlsActivity;

/** The answer of publishing a LIVE event's controls; handled as {@link ControlsCallback} does. */
public final class LiveControlsCallback implements ResponseCallback {
    public final LiveCreatorControlsActivity activity;
    public final int kind;

    public LiveControlsCallback(LiveCreatorControlsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onSuccess(JSONObject response) {
        // A new ControlsCallback is made on each call, so no state is kept between replies.
        new ControlsCallback(activity, kind).onSuccess(response);
    }

    public final void onError(String message) {
        new ControlsCallback(activity, kind).onError(message);
    }

    public final void onFailure(String message) {
        // Network failures are shown exactly as server errors are.
        onError(message);
    }
}
