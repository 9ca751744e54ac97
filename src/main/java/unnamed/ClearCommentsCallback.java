/*
 * Hands each outcome of clearing a LIVE event's comments to a new ControlsCallback built with the
 * same screen and kind, so both kinds of request are handled by one code path.
 */
package unnamed;

import org.json.JSONObject;

import tellalin.malipo.activities.LiveCreatorControlsActivity;

/** The answer of clearing a LIVE event's comments; handled as {@link ControlsCallback} does. */
public final class ClearCommentsCallback implements ResponseCallback {
    public final LiveCreatorControlsActivity activity;
    public final int kind;

    public ClearCommentsCallback(LiveCreatorControlsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        new ControlsCallback(this.activity, this.kind).onSuccess(response);
    }

    @Override
    public final void onError(String message) {
        new ControlsCallback(this.activity, this.kind).onError(message);
    }
}
