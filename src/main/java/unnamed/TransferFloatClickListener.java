/*
 * Validates an amount and wallet PIN entered in a dialog, then builds a session request and calls
 * the cloud function tpayAgentMoveFloat to move money to or from the float. The toFloat flag picks
 * the direction and is also handed to ResponseHandler, which receives both a JSON-build failure
 * and the call's result.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.TPayAgentActivity;

public final class TransferFloatClickListener implements View.OnClickListener {

    public final TPayAgentActivity activity;
    public final EditText amountField;
    public final EditText pinField;
    public final AlertDialog2 dialog;
    public final boolean toFloat;

    public TransferFloatClickListener(
            AlertDialog2 dialog, EditText amountField, EditText pinField,
            TPayAgentActivity activity, boolean toFloat) {
        this.activity = activity;
        this.amountField = amountField;
        this.pinField = pinField;
        this.dialog = dialog;
        this.toFloat = toFloat;
    }

    @Override
    public final void onClick(View v) {
        EditText amountField = this.amountField;
        long amount = TPayAgentActivity.parseAmount(amountField);

        EditText pinField = this.pinField;
        String pin = TextUtils2.textOf(pinField);

        // Only the first failing check marks its field: an amount of 0 flags the amount field even
        // when the PIN is also blank.
        if (amount <= 0) {
            amountField.setError("Enter an amount");
        } else if (pin.isEmpty()) {
            pinField.setError("Enter Wallet PIN");
        } else {
            AlertDialog2 dialog = this.dialog;
            // The button from getButton(-1) is disabled only after both checks pass; this method
            // never re-enables it, including when data is null or the JSON build fails.
            dialog.getButton(-1).setEnabled(false);
            TPayAgentActivity activity = this.activity;
            String sessionId = activity.getSessionToken();
            boolean toFloat = this.toFloat;
            String direction = toFloat ? "TO_FLOAT" : "TO_MAIN";
            ResponseHandler responseHandler = new ResponseHandler(activity, dialog, toFloat, 1);
            // Each tap gets a fresh random id prefixed with TPAF- to tag this request.
            String requestId = "TPAF-" + UUID.randomUUID().toString();
            JSONObject data = CloudRequests.buildSessionRequest(sessionId, responseHandler);
            // When buildSessionRequest returns null, nothing is sent from here.
            if (data != null) {
                try {
                    data.put("direction", direction.trim().toUpperCase(Locale.US));
                    data.put("amount", amount);
                    data.put("pin", pin.trim());
                    data.put("requestId", requestId.trim().isEmpty()
                            ? ("TPAF-" + UUID.randomUUID()) : requestId.trim());
                } catch (JSONException e) {
                    responseHandler.onFailure("Could not prepare the T-Pay Float transfer.");
                    return;
                }
                CloudRequests.invokeFunction("tpayAgentMoveFloat", data, responseHandler);
            }
        }
    }
}
