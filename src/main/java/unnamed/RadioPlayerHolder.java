package unnamed;

import org.json.JSONObject;

import tellalin.malipo.activities.RadioPlayerActivity;

/**
 * The radio player's repeating tasks, posted on its handler while it is active. Kind 0 reloads
 * the comments every 15 s, kind 1 sends a presence heartbeat every 30 s, kind 2 asks whether a
 * pending payment went through (ResponseHandler2's default branch answers and polls again).
 */
public final class RadioPlayerHolder implements Runnable {
    public final RadioPlayerActivity activity;
    public final int kind;

    public RadioPlayerHolder(RadioPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RadioPlayerActivity activity = this.activity;
        if (!activity.active || activity.pageId.isEmpty()) {
            return;
        }
        switch (kind) {
            case 0:
                activity.loadComments();
                activity.handler.postDelayed(this, 15000L);
                return;
            case 1:
                ApiClient.sendRadioPresence(activity.pageId, activity.viewerId, "HEARTBEAT", new JsonApiCallback(15));
                activity.handler.postDelayed(this, 30000L);
                return;
            default: {
                if (activity.paymentId.isEmpty() || activity.paymentToken.isEmpty()) {
                    return;
                }
                JSONObject request = new JSONObject();
                try {
                    request.put("pageId", activity.pageId);
                    request.put("viewerId", activity.viewerId);
                    request.put("paymentId", activity.paymentId);
                    request.put("paymentToken", activity.paymentToken);
                    String token = activity.getWalletToken();
                    if (!token.isEmpty()) request.put("sessionToken", token);
                } catch (Exception e) {
                    return;
                }
                ApiClient.invokeFunction("publicOpenRadioSession", request, new ResponseHandler2(this, 29));
            }
        }
    }
}
