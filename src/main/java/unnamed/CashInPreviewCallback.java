package unnamed;

import android.widget.EditText;

import org.json.JSONObject;

import tellalin.malipo.activities.TPayAgentActivity;

/**
 * Answer to a T-Pay cash-in preview (customer check); WalletActionCallback's cash-in step shows
 * the confirmation with the verified customer, or re-enables the dialog on failure.
 */
public final class CashInPreviewCallback implements ResponseCallback {
    public final WalletActionCallback step;

    public CashInPreviewCallback(TPayAgentActivity activity, AlertDialog2 dialog, long amount, EditText pinInput) {
        this.step = new WalletActionCallback(activity, dialog, amount, pinInput);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        this.step.onSuccess(response);
    }

    @Override
    public final void onFailure(String message) {
        this.step.onFailure(message);
    }
}
