package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.PublicPlatformActivity;

/**
 * Answers for the public platform screen: kind 0 the reusable links, summed up in the status
 * text; kind 2 the webhook deliveries, listed for a replay; kind 3 a new sandbox payment, whose
 * status the merchant then picks for the test.
 */
public final class DashboardCallback implements ResponseCallback {
    public final PublicPlatformActivity activity;
    public final int kind;

    public DashboardCallback(PublicPlatformActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (this.kind == 3) {
            String walletPaymentId = data == null ? "" : data.optString("walletPaymentId", data.optString("paymentId"));
            // The items keep the order DialogActionListener 22 reads them in.
            new AlertDialogBuilder(this.activity)
                    .setTitle("Sandbox payment " + walletPaymentId)
                    .setItems(new String[]{"COMPLETED", "FAILED", "CANCELLED", "EXPIRED"},
                            new DialogActionListener(22, this, walletPaymentId))
                    .setNegativeButton("CLOSE", null)
                    .show();
            return;
        }
        JSONArray items = data == null ? null : data.optJSONArray("items");
        int count = items == null ? 0 : items.length();
        if (this.kind == 2) {
            // A row's position indexes the same array in DialogActionListener 21, which replays that delivery.
            String[] rows = new String[count];
            for (int i = 0; i < count; i++) {
                JSONObject delivery = items.optJSONObject(i);
                rows[i] = delivery.optString("event") + " • " + delivery.optString("paymentId") + " • " + delivery.optString("status");
            }
            new AlertDialogBuilder(this.activity)
                    .setTitle("Webhook deliveries")
                    .setItems(rows, new DialogActionListener(21, this, items))
                    .setNegativeButton("CLOSE", null)
                    .show();
            return;
        }
        StringBuilder text = new StringBuilder(count == 1 ? "1 reusable link" : count + " reusable links");
        for (int i = 0; i < count; i++) {
            JSONObject link = items.optJSONObject(i);
            if (link == null) continue;
            text.append("\n• ").append(link.optString("title", "Payment link"));
            String url = link.optString("publicUrl");
            if (!url.isEmpty()) text.append("\n  ").append(url);
        }
        this.activity.statusText.setText(text.toString());
    }

    @Override
    public final void onFailure(String message) {
        if (this.kind == 0) {
            this.activity.statusText.setText(message);
        } else {
            this.activity.showToast(message);
        }
    }
}
