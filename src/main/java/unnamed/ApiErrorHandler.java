/*
 * Handles answers for the marketplace orders screen. A list answer sets the status line and passes
 * the orders to renderOrders. A confirmed order action clears the confirming flag, shows a toast
 * and reloads the orders. A failure of either kind also clears that flag and shows the message on
 * the status line and in a toast.
 */
package unnamed;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.MarketplaceOrdersActivity;

/** Marketplace order requests: 0 the orders arrived, 1 an order action was confirmed. */
public final class ApiErrorHandler implements OrderActionCallback {
    public final MarketplaceOrdersActivity activity;
    public final int kind;

    public ApiErrorHandler(MarketplaceOrdersActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        MarketplaceOrdersActivity activity = this.activity;
        if (this.kind == 0) {
            JSONObject data = response.optJSONObject("data");
            JSONArray orders = data == null ? null : data.optJSONArray("orders");
            // Orders may arrive under orders or under items. When neither is present, an empty
            // array produces the empty-state text.
            if (orders == null && data != null) orders = data.optJSONArray("items");
            if (orders == null) orders = new JSONArray();
            activity.statusLabel.setText(orders.length() == 0 ? "No protected orders yet." : "Showing recent orders");
            activity.renderOrders(orders);
            return;
        }
        activity.confirming = false;
        Toast.makeText(activity, "Order updated", Toast.LENGTH_SHORT).show();
        activity.loadOrders(true);
    }

    @Override
    public final void onFailure(String message) {
        MarketplaceOrdersActivity activity = this.activity;
        activity.confirming = false;
        activity.statusLabel.setText(message);
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
