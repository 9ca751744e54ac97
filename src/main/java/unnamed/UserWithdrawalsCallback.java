package unnamed;

import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.AdminUserControlActivity;

/** kind 1: answer of adminCreateInvestment for the selected user. */
public final class UserWithdrawalsCallback implements ResponseCallback {
    public final AdminUserControlActivity activity;
    public final int kind;

    public UserWithdrawalsCallback(AdminUserControlActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        Toast.makeText(activity, "Investment created", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
