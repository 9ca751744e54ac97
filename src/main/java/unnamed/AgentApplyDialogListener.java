/*
 * Checks and sends a T-Pay agent application from its dialog. When the dialog shows, the positive
 * button's click goes to submit, which requires all five fields, builds a session payload with
 * ResponseDispatcher kind 21 as the callback, adds the trimmed fields and calls
 * tpayAgentSubmitApplication.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import org.json.JSONObject;

import tellalin.malipo.activities.TPayAgentActivity;

/**
 * Wires the SUBMIT button of the T-Pay agent application once the dialog shows, so a missing
 * field keeps the dialog open; the application is then sent for admin review.
 */
public final class AgentApplyDialogListener implements DialogInterface.OnShowListener {
    public final AlertDialog2 dialog;
    public final EditText nationalIdField;
    public final EditText agentNameField;
    public final EditText regionField;
    public final EditText districtField;
    public final EditText locationField;
    public final TPayAgentActivity activity;

    public AgentApplyDialogListener(AlertDialog2 dialog, EditText nationalIdField, EditText agentNameField, EditText regionField,
            EditText districtField, EditText locationField, TPayAgentActivity activity) {
        this.dialog = dialog;
        this.nationalIdField = nationalIdField;
        this.agentNameField = agentNameField;
        this.regionField = regionField;
        this.districtField = districtField;
        this.locationField = locationField;
        this.activity = activity;
    }

    /**
     * A field holding only spaces counts as empty: it gets the error text and the focus, and false
     * stops the submit.
     */
    public static boolean require(EditText field, String error) {
        if (!TextUtils.isEmpty(field.getText().toString().trim())) return true;
        field.setError(error);
        field.requestFocus();
        return false;
    }

    @Override
    public final void onShow(DialogInterface shown) {
        Button submit = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The positive button is fetched here because it exists only once the dialog is showing.
        submit.setOnClickListener(view -> submit(submit));
    }

    public final void submit(Button submit) {
        // The checks run in order and stop at the first empty field, so only that field shows an
        // error, starting with the identity number.
        if (!require(this.nationalIdField, "Enter your identity number")
                || !require(this.agentNameField, "Enter the agent name")
                || !require(this.regionField, "Enter the region")
                || !require(this.districtField, "Enter the district")
                || !require(this.locationField, "Enter the service location")) {
            return;
        }
        TPayAgentActivity activity = this.activity;
        AlertDialog2 dialog = this.dialog;
        // ResponseDispatcher 21 closes the dialog and reloads the status, or enables SUBMIT again.
        ResponseCallback callback = new ResponseDispatcher(21, activity, dialog);
        JSONObject payload = CloudRequests.buildSessionRequest(activity.getSessionToken(), callback);
        // A null payload ends the submit with SUBMIT still enabled.
        if (payload == null) return;
        try {
            payload.put("nationalId", this.nationalIdField.getText().toString().trim());
            payload.put("agentDisplayName", this.agentNameField.getText().toString().trim());
            payload.put("region", this.regionField.getText().toString().trim());
            payload.put("district", this.districtField.getText().toString().trim());
            payload.put("serviceLocation", this.locationField.getText().toString().trim());
        } catch (Exception e) {
            // A failure while writing the payload goes to the callback as a failure, and SUBMIT
            // stays enabled.
            callback.onFailure("Could not prepare agent application.");
            return;
        }
        // SUBMIT is disabled just before the call, so a second tap cannot send the application
        // again while it is pending.
        submit.setEnabled(false);
        CloudRequests.invokeFunction("tpayAgentSubmitApplication", payload, callback);
    }
}
