/*
 * Handles the result of a payment request started from a creator channel screen. Both outcomes
 * re-enable the pay button and show a toast, and a success also picks the next screen. The
 * constructor captures the screen, its progress dialog and button, and the flags and item details
 * that decide that screen, and the callbacks only read them. On success the radio flag is checked
 * first, then entitlement, then live, so at most one activity is started, and none when every
 * check fails.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.CreatorChannelActivity;
import tellalin.malipo.activities.LiveComingSoonActivity;
import tellalin.malipo.activities.RadioComingSoonActivity;
import tellalin.malipo.activities.UniversalVideoPlayerActivity;

public final class PaymentCallback2 implements ResponseCallback {

    public final CreatorChannelActivity activity;
    public final AlertDialog2 progressDialog;
    public final Button payButton;
    public final boolean isRadio;
    public final String pageId;

    /**
     * Opening the player also needs a non-empty entitlementId in the response; when this is true
     * but no id came back, the live check decides instead.
     */
    public final boolean hasEntitlement;

    public final String title;
    public final String thumbnailUrl;
    public final boolean isLive;

    public PaymentCallback2(CreatorChannelActivity activity, AlertDialog2 progressDialog,
                            Button payButton, boolean isRadio, String pageId, boolean hasEntitlement,
                            String title, String thumbnailUrl, boolean isLive) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.payButton = payButton;
        this.isRadio = isRadio;
        this.pageId = pageId;
        this.hasEntitlement = hasEntitlement;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.isLive = isLive;
    }

    @Override
    public void onPaymentSuccess(JSONObject responseBody) {
        // Dismiss the progress dialog
        progressDialog.dismiss();
        payButton.setEnabled(true);
        // Show a success message
        Toast.makeText(activity, "Payment completed successfully", Toast.LENGTH_LONG).show();
        // Extract entitlementId from the response
        JSONObject dataObject = responseBody.optJSONObject("data");
        // A missing "data" object or key yields "", which TextUtils.isEmpty treats the same as no
        // entitlement.
        String entitlementId = dataObject != null
                ? dataObject.optString("entitlementId", "")
                : "";

        activity.setLoading(false);
        if (isRadio) {
            // Navigate to RadioComingSoonActivity
            Intent radioIntent = new Intent(activity, RadioComingSoonActivity.class);
            // The radio screen receives the page id under "pageId", while the live screen below
            // gets the same value under "focusPageId".
            radioIntent.putExtra("pageId", pageId);
            activity.startActivity(radioIntent);
        } else {
            if (hasEntitlement && !TextUtils.isEmpty(entitlementId)) {
                // Navigate to the video player with necessary extras
                Intent playerIntent = new Intent(activity, UniversalVideoPlayerActivity.class)
                        .putExtra("entitlementId", entitlementId)
                        .putExtra("title", title)
                        .putExtra("thumbnailUrl", thumbnailUrl);
                activity.startActivity(playerIntent);
            } else {
                // A paid item that is neither radio, playable nor live leaves the user on the
                // channel screen after the toast.
                if (isLive) {
                    Intent intent = new Intent(activity, LiveComingSoonActivity.class);
                    intent.putExtra("focusPageId", pageId);
                    activity.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onPaymentError(String errorMessage) {
        // Enable the positive button again so user can retry
        progressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        payButton.setEnabled(true);
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
    }
}
