package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.AdminSettlementRequestsActivity;

/**
 * Answer to a settlement request. Kind 0: a merchant submitted one (the activity is the merchant
 * settlement screen). Kind 1: an admin decision, handled as SettlementRequestsCallback's update
 * mode (toast and reload).
 */
public final class SettlementCallback implements ResponseCallback {
    public final Activity activity;
    public final int kind;

    public SettlementCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        if (kind == 1) {
            new SettlementRequestsCallback((AdminSettlementRequestsActivity) activity, 1).onResult(response);
            return;
        }
        Toast.makeText(activity, "Settlement request submitted for review.", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFailure(String message) {
        Toast.makeText(activity, TextUtils.isEmpty(message) ? "Settlement request failed." : message,
                Toast.LENGTH_LONG).show();
    }
}
