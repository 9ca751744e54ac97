package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * Callback of background calls whose answer nobody waits for: live heartbeats and presence, FCM
 * token registration, mic mute and stop. The kind names the caller; a failure is only logged.
 */
public final class PresenceCallback implements ResponseCallback {
    public final int kind;

    public PresenceCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
    }

    @Override
    public final void onFailure(String message) {
        Log.w("PresenceCallback", "Background call " + kind + " failed: " + message);
    }
}
