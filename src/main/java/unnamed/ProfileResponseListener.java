package unnamed;

import org.json.JSONObject;

import tellalin.malipo.activities.WalletWithdrawActivity;

/**
 * The wallet profile read for the withdraw screen: its operation controls carry the withdrawal
 * limits. A failed read lets the next attempt ask again.
 */
public final class ProfileResponseListener implements ResponseCallback {
    public final WalletWithdrawActivity activity;
    public final int kind;

    public ProfileResponseListener(WalletWithdrawActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        WalletWithdrawActivity.applyWithdrawalLimits(activity, data == null ? null : data.optJSONObject("operationControls"));
    }

    @Override
    public final void onFailure(String message) {
        activity.limitsRequested = false;
        WalletWithdrawActivity.applyWithdrawalLimits(activity, null);
    }
}
