/*
 * Handles MarketplaceProductActivity's two calls by kind. A product load (kind 0) stores the
 * product on the activity, caches it, draws it and then resumes a pending action, in that order,
 * so the resumed action finds the product already set. A conversation answer (kind 1) clears
 * actionInProgress and opens MarketplaceChatActivity with the conversation id. Failures either
 * replace the screen with an error message or show a toast.
 */
package unnamed;

import android.content.Intent;

import org.json.JSONObject;

import tellalin.malipo.activities.MarketplaceChatActivity;
import tellalin.malipo.activities.MarketplaceProductActivity;

/**
 * Product screen calls: kind 0 loaded the product (it is cached and drawn, and an action the user
 * started before signing in resumes), kind 1 opened a conversation with the seller.
 */
public final class ProductCallback implements ResponseCallback {
    public final MarketplaceProductActivity activity;
    public final int kind;

    public ProductCallback(MarketplaceProductActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        MarketplaceProductActivity activity = this.activity;
        // Successes arriving after the screen started closing are dropped; failures are not
        // checked this way.
        if (activity.isFinishing()) {
            return;
        }
        JSONObject data = response.optJSONObject("data");
        if (kind == 0) {
            JSONObject product = data == null ? null : data.optJSONObject("product");
            if (product == null) {
                // A reply without a product is treated as a failure, which draws the error in
                // place of the content if nothing was shown yet.
                onFailure("Product is no longer available.");
                return;
            }
            activity.product = product;
            activity.cacheProduct(product);
            activity.renderProduct();
            // Runs after renderProduct so any action the user started before signing in works on
            // the freshly drawn product.
            activity.resumePendingAction();
            return;
        }
        activity.actionInProgress = false;
        // Both a missing data object and a missing conversationId give "", which ends in the toast
        // below.
        String conversationId = data == null ? "" : data.optString("conversationId");
        if (conversationId.isEmpty()) {
            activity.showToast("Conversation could not be opened.");
            return;
        }
        Intent intent = new Intent(activity, MarketplaceChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("productTitle", activity.product == null ? "" : activity.product.optString("title"));
        activity.startActivity(intent);
    }

    @Override
    public final void onFailure(String message) {
        MarketplaceProductActivity activity = this.activity;
        String text = message == null || message.isEmpty() ? "Request could not be completed." : message;
        // The error replaces the content only when a load fails with no product shown; a failed
        // refresh over a shown product, or a failed conversation, only shows a toast.
        if (kind == 0 && activity.product == null) {
            activity.contentLayout.removeAllViews();
            activity.contentLayout.addView(activity.makeText(14, 0xFFB91C1C, text, true));
            return;
        }
        // Clearing the flag lets the user start the action again.
        activity.actionInProgress = false;
        activity.showToast(text);
    }
}
