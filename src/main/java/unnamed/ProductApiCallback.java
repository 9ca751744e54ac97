/*
 * Handles the seller store's two API answers, chosen by kind. A delete success (kind 1) shows a
 * toast and reloads the store through loadStore(), whose answer arrives again here as kind 0. A
 * load (kind 0) hides the spinner, replaces the product list and resets the paging counters before
 * renderNextPage draws the first page.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.MarketplaceSellerStoreActivity;

/** Seller store calls: kind 0 loads the store's products, kind 1 deleted one of them. */
public final class ProductApiCallback implements ResponseCallback {
    public final MarketplaceSellerStoreActivity activity;
    public final int kind;

    public ProductApiCallback(MarketplaceSellerStoreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        MarketplaceSellerStoreActivity activity = this.activity;
        if (kind == 1) {
            Toast.makeText(activity, "Product deleted", Toast.LENGTH_SHORT).show();
            activity.loadStore();
            return;
        }
        activity.isLoading = false;
        if (activity.loadingSpinner != null) activity.loadingSpinner.setVisibility(View.GONE);
        JSONObject data = response.optJSONObject("data");
        JSONArray items = data == null ? null : data.optJSONArray("items");
        // Ads inside the list are destroyed before its views are removed, so no ad outlives the
        // rows it sat in.
        AdManager.destroyAds(activity.productList);
        activity.productList.removeAllViews();
        // Missing data or items yields an empty array, so products is never null for the paging
        // code.
        activity.products = items == null ? new JSONArray() : items;
        // Paging restarts from the first product of the new list.
        activity.nextIndex = 0;
        activity.insertedCount = 0;
        activity.allLoaded = false;
        // An empty store shows one label, worded by isOwnStore, and skips paging entirely.
        if (activity.products.length() == 0) {
            activity.productList.addView(activity.createLabel(14, 0xFF64748B,
                    activity.isOwnStore ? "You have no active products yet." : "This seller has no active products.", false));
            return;
        }
        activity.renderNextPage();
    }

    @Override
    public final void onFailure(String message) {
        MarketplaceSellerStoreActivity activity = this.activity;
        // Only a failed load clears the loading state; a failed delete just shows its toast.
        if (kind == 0) {
            activity.isLoading = false;
            if (activity.loadingSpinner != null) activity.loadingSpinner.setVisibility(View.GONE);
        }
        Toast.makeText(activity, message == null || message.isEmpty() ? "Request could not be completed." : message,
                Toast.LENGTH_LONG).show();
    }
}
