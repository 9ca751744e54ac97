/*
 * Continues LIVE checkout once the poster upload succeeds; the upload result itself is not read.
 * Without provisioning, it clears the busy state and shows the ready dialog for the page.
 * Otherwise it keeps the screen busy and calls the liveProvisionStream function for the page, with
 * a ResponseDispatcher receiving the outcome.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import org.json.JSONObject;

import tellalin.malipo.activities.LiveCheckoutActivity;

/**
 * The LIVE poster is uploaded: the checkout flow goes on as it does without a poster. With
 * skipProvisioning the ready dialog opens at once; otherwise the stream server is provisioned.
 */
public final class PosterUploadListener implements OnSuccessListener {
    public final LiveCheckoutActivity activity;
    public final String sessionToken;
    public final String pageId;
    public final boolean skipProvisioning;

    public PosterUploadListener(LiveCheckoutActivity activity, String sessionToken, String pageId, boolean skipProvisioning) {
        this.activity = activity;
        this.sessionToken = sessionToken;
        this.pageId = pageId;
        this.skipProvisioning = skipProvisioning;
    }

    @Override
    public final void onSuccess(Object result) {
        LiveCheckoutActivity activity = this.activity;
        // Only this path clears the busy flag. The provisioning path below sets it and leaves it
        // set when this method returns.
        if (skipProvisioning) {
            activity.setBusy("LIVE Checkout created. Open Live Studio when you are ready.", false);
            activity.showReadyDialog(pageId);
            return;
        }
        activity.setBusy("Preparing your secure T-Pay RTMP live server. First setup can take a few minutes...", true);
        ResponseDispatcher dispatcher = new ResponseDispatcher(10, activity, pageId);
        JSONObject request = CloudRequests.buildSessionRequest(sessionToken, dispatcher);
        if (request == null) {
            return;
        }
        // If the page id cannot be added, the error goes to the dispatcher's onFailure, and no
        // request without pageId is sent.
        try {
            request.put("pageId", pageId);
        } catch (Exception e) {
            dispatcher.onFailure("Invalid live checkout");
            return;
        }
        CloudRequests.invokeFunctionWithRetry("liveProvisionStream", request, dispatcher, 30000, 900000);
    }
}
