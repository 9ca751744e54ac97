/*
 * Handles JSON replies for a marketplace sell screen in one of two modes. Mode 0 handles the
 * product creation reply: it stores the product id and starts the photo upload at index 0 when
 * there is one upload path per selected photo, and reports failure otherwise. Any other mode
 * handles the publish reply: it completes the progress bar, clears pending draft requests, and
 * opens the product screen with the published id and JSON before finishing this activity. In mode
 * 0 errors re-enable publishing, and in any other mode they show a failure.
 */
package unnamed;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.MarketplaceProductActivity;
import tellalin.malipo.activities.MarketplaceSellActivity;

public final class SellActivityCallback implements ResponseCallback {
    public final int mode;
    public final MarketplaceSellActivity activity;

    public SellActivityCallback(MarketplaceSellActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject json) {
        int mode = this.mode;
        String empty = "";
        JSONObject product = null;
        JSONArray array = null;
        MarketplaceSellActivity activity = this.activity;
        switch (mode) {
            case 0: {
                JSONObject data = json.optJSONObject("data");
                String productId;
                if (data != null) {
                    productId = data.optString("productId");
                } else {
                    productId = empty;
                }
                // A missing data object leaves the id empty, which forces the failure branch
                // below.
                activity.productId = productId;
                if (data != null) {
                    array = data.optJSONArray("uploadPaths");
                }
                // Uploads start only with one path per selected photo. For example, three selected
                // photos need a three-element uploadPaths array, and a two-element array shows the
                // failure message.
                if (!activity.productId.isEmpty() && array != null && array.length() == activity.selectedPhotos.size()) {
                    activity.uploadPhoto(0, array);
                    break;
                } else {
                    activity.showFailure("Product upload targets were incomplete.");
                    break;
                }
            }
            default: {
                activity.progressBar.setProgress(100);
                activity.publishButton.setEnabled(true);
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    product = data.optJSONObject("product");
                }
                String productId = activity.productId;
                String publishedId;
                if (product != null) {
                    // Falls back to the id stored in mode 0 when the product object has no
                    // productId.
                    publishedId = product.optString("productId", productId);
                } else {
                    publishedId = productId;
                }
                // Clears every entry in that preferences file once the publish reply arrives.
                activity.getSharedPreferences("marketplace_pending_draft_requests_v1", 0).edit().clear().apply();
                activity.showToast("Product published safely");
                Intent intent = new Intent(activity, MarketplaceProductActivity.class);
                intent.putExtra("productId", publishedId);
                if (product != null) {
                    // Without a product object the extra is still set, as an empty string.
                    empty = product.toString();
                }
                intent.putExtra("productJson", empty);
                intent.putExtra("justPublished", true);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }

    @Override
    public final void onError(String message) {
        int mode = this.mode;
        MarketplaceSellActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Shows the message both in the status text and as a toast, and re-enables publish
                // so the user can try again.
                activity.statusText.setText(message);
                activity.publishButton.setEnabled(true);
                activity.showToast(message);
                break;
            default:
                int sharedState = MarketplaceSellActivity.ZERO;
                activity.showFailure(message);
                break;
        }
    }
}
