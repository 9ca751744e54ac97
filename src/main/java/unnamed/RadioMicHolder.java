package unnamed;

import org.json.JSONObject;

import tellalin.malipo.activities.RadioMicBroadcastActivity;

/**
 * The mic screen's two posted tasks. Kind 0 (retryTask) starts the live session over. Kind 1
 * (keepAliveTask) asks whether listeners hear the mic yet; ResponseHandler2 action 27 shows the
 * answer and posts this task again until the server reports ready.
 */
public final class RadioMicHolder implements Runnable {
    public final RadioMicBroadcastActivity activity;
    public final int kind;

    public RadioMicHolder(RadioMicBroadcastActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RadioMicBroadcastActivity activity = this.activity;
        if (kind == 0) {
            activity.restartLiveSession();
            return;
        }
        if (activity.micStopped || activity.pageId.isEmpty()) {
            return;
        }
        ResponseHandler2 callback = new ResponseHandler2(this, 27);
        JSONObject payload = CloudRequests.buildPayload(activity.getSessionToken(), callback);
        if (payload == null) {
            return;
        }
        try {
            payload.put("pageId", activity.pageId);
            payload.put("slot", activity.slot);
        } catch (Exception e) {
            callback.onFailure("Invalid radio microphone");
            return;
        }
        CloudRequests.call("radioGetMicStatus", payload, callback);
    }
}
