/*
 * Holds investment terms chosen on the admin user screen and, once given a wallet PIN, sends a
 * request to create an investment for the selected user. The session token and a callback go to
 * the request builder; if it returns no request object, nothing is sent. Otherwise the terms are
 * added to the request, and the API call is made with the same callback.
 */
package unnamed;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.AdminUserControlActivity;

public final class InvestmentSubmitter implements InvestmentCallback {
    public final AdminUserControlActivity activity;
    public final long amount;
    public final String note;
    public final double returnRatePercent;
    public final int termDays;

    public InvestmentSubmitter(AdminUserControlActivity adminUserControlActivity, long j, int i, double d, String str) {
        this.activity = adminUserControlActivity;
        this.amount = j;
        this.termDays = i;
        this.returnRatePercent = d;
        this.note = str;
    }

    @Override
    public final void submitInvestment(String str) {
        // A new random id is made for each submission, so two calls with the same terms still
        // carry different request ids.
        String requestId = UUID.randomUUID().toString();
        AdminUserControlActivity adminUserControlActivity = this.activity;
        String sessionToken = adminUserControlActivity.sessionStore.get("walletSessionToken");
        String selectedUserId = adminUserControlActivity.selectedUserId;
        UserWithdrawalsCallback callback = new UserWithdrawalsCallback(adminUserControlActivity, 1);
        JSONObject jSONObject = ApiClient.createRequest(sessionToken, callback);
        // With no request object, the method returns without sending anything.
        if (jSONObject == null) {
            return;
        }
        try {
            // Null strings are sent as empty and other strings are trimmed, e.g. " u42 " becomes
            // "u42".
            jSONObject.put("targetUserId", selectedUserId != null ? selectedUserId.trim() : "");
            jSONObject.put("amount", this.amount);
            jSONObject.put("termDays", this.termDays);
            jSONObject.put("returnRatePercent", this.returnRatePercent);
            jSONObject.put("note", this.note != null ? this.note.trim() : "");
            jSONObject.put("requestId", requestId != null ? requestId.trim() : "");
            jSONObject.put("adminWalletPin", str != null ? str.trim() : "");
        } catch (JSONException unused) {
            callback.onError("Could not prepare investment request.");
            return;
        }
        ApiClient.call("adminCreateInvestment", jSONObject, callback);
    }
}
