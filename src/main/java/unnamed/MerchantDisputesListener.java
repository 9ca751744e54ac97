/*
 * Each instance is bound to one activity and a fixed mode. Mode 0 rebuilds casesLayout from the
 * response's data.items array. The other mode reports that the response was sent, then starts a
 * merchantListDisputes call with a new mode 0 listener, so the list is refreshed whenever a
 * session request can be built.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.MerchantDisputesActivity;

/*
 * Callback for MerchantDisputesActivity requests: mode 0 fills the dispute list,
 * any other mode handles the result of sending a response.
 */
public final class MerchantDisputesListener implements ResponseCallback {
    /**
     * Only 0 is tested, so every other value takes the response-sent path in both callbacks.
     */
    public final int mode;

    public final MerchantDisputesActivity activity;

    public MerchantDisputesListener(MerchantDisputesActivity box, int mode) {
        this.activity = box;
        this.mode = mode;
    }

    @Override
    public final void onResponse(JSONObject json) {
        switch (mode) {
            case 0: {
                MerchantDisputesActivity box = activity;
                box.casesLayout.removeAllViews();
                // A missing data object or items array is handled the same as an empty list.
                JSONArray items = json.optJSONObject("data") != null ? json.optJSONObject("data").optJSONArray("items") : null;
                if (items == null || items.length() == 0) {
                    box.casesLayout.addView(box.createText(14, Color.rgb(100, 116, 139), "No merchant or seller disputes are currently assigned to you.", false));
                    return;
                }
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    // Non-object entries get no card, but spacing still keys off i, so if entry 0
                    // is skipped the first card shown gets fieldParams(10).
                    if (item == null) {
                        continue;
                    }
                    LinearLayout card = new LinearLayout(box);
                    card.setOrientation(LinearLayout.VERTICAL);
                    card.setPadding(box.dp(15), box.dp(14), box.dp(15), box.dp(15));
                    card.setBackground(box.createRoundedDrawable(Color.WHITE, 20));
                    // Underscores become spaces for display, so UNDER_REVIEW shows as UNDER
                    // REVIEW; a missing status shows OPEN.
                    String status = item.optString("status", "OPEN").replace('_', ' ');
                    card.addView(box.createText(12, Color.rgb(37, 99, 235), status, true));
                    String category = item.optString("category", "OTHER").replace('_', ' ');
                    card.addView(box.createText(17, Color.rgb(15, 23, 42), category, true), box.fieldParams(5));
                    // Falls back to paymentId when referenceId is absent, and to org.json's empty
                    // default when both are missing.
                    String caseId = item.optString("referenceId", item.optString("paymentId"));
                    card.addView(box.createText(12, Color.rgb(15, 118, 110), caseId, true), box.fieldParams(5));
                    String description = item.optString("description");
                    card.addView(box.createText(13, Color.rgb(51, 65, 85), description, false), box.fieldParams(8));
                    View respond = box.createButton(Color.rgb(51, 65, 85), "RESPOND TO THIS CASE");
                    // The click router receives the whole item JSON, which ties the button to this
                    // case's data.
                    respond.setOnClickListener(new ClickActionRouter(18, box, item));
                    card.addView(respond, box.fieldParams(10));
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; only later cards use
                    // fieldParams(10).
                    box.casesLayout.addView(card, i == 0 ? new LinearLayout.LayoutParams(-1, -2) : box.fieldParams(10));
                }
                return;
            }
            default: {
                MerchantDisputesActivity box = activity;
                // The button is re-enabled on success as well as in onError, so the user can send
                // again after either outcome.
                box.sendButton.setEnabled(true);
                box.responseInput.setText("");
                box.showStatus("Response sent. The case is now under review.", true);
                // Reload the assigned disputes.
                String token = box.sessionStore.getString("walletSessionToken");
                MerchantDisputesListener listener = new MerchantDisputesListener(box, 0);
                JSONObject data = ApiClient.buildSessionRequest(token, listener);
                // When no session request comes back, no reload is made and the old list stays on
                // screen.
                if (data != null) {
                    ApiClient.invokeFunction("merchantListDisputes", data, listener);
                }
                return;
            }
        }
    }

    @Override
    public final void onError(String message) {
        switch (mode) {
            case 0: {
                activity.showStatus(message, false);
                return;
            }
            default: {
                MerchantDisputesActivity box = activity;
                // Unlike the success path, this leaves the response text in place so it can be
                // sent again.
                box.sendButton.setEnabled(true);
                box.showStatus(message, false);
                return;
            }
        }
    }
}
