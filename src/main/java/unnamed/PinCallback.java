package unnamed;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.AdminUserControlActivity;

/**
 * Carries a screen and one value to a later step. Kind 0: an admin approves a matured
 * investment profit for the user id once the PIN is typed. Kind 9 (education) and 12 (general
 * feed): the video whose comment sheet is open (read back as comment). Kind 25: the payment to refund (read back as paymentId).
 */
public final class PinCallback implements InvestmentCallback {
    public final int kind;
    // The screen and the value, each under the names its readers use.
    public final Object activity;
    public final Object target;
    public final Object value;
    public final Object comment;
    public final Object paymentId;

    public PinCallback(int kind, Object activity, Object value) {
        this.kind = kind;
        this.activity = activity;
        this.target = activity;
        this.value = value;
        this.comment = value;
        this.paymentId = value;
    }

    @Override
    public final void submitInvestment(String pin) {
        if (kind != 0) {
            return;
        }
        AdminUserControlActivity admin = (AdminUserControlActivity) activity;
        String userId = (String) comment;
        AdminUserControlCallback callback = new AdminUserControlCallback(admin, 2);
        JSONObject request = ApiClient.createRequest(admin.sessionStore.get("walletSessionToken"), callback);
        if (request == null) {
            return;
        }
        try {
            request.put("targetUserId", userId == null ? "" : userId.trim());
            request.put("requestId", UUID.randomUUID().toString());
            request.put("adminWalletPin", pin == null ? "" : pin.trim());
        } catch (JSONException e) {
            callback.onError("Could not prepare profit approval.");
            return;
        }
        ApiClient.call("adminApproveInvestmentProfit", request, callback);
    }
}
