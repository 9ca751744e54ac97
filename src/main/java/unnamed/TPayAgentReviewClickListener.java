/*
 * Handles a click on the review dialog for a T-Pay agent application. It reads the agent code, the
 * name, the cash-in and cash-out limits and the commissions from the given fields, checks them
 * when validateLimits is set, and sends them to the adminReviewTPayAgentApplication backend
 * function. The constructor only stores its arguments, and all work happens in onClick. A failed
 * check shows a field error or a Toast and returns before the dialog's positive button is
 * disabled. After that point, one ResponseDispatcher is passed to request building, the JSON error
 * path and the function call.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.TPayAgentAdminActivity;

public final class TPayAgentReviewClickListener implements View.OnClickListener {

    public final TPayAgentAdminActivity activity;

    public final EditText agentNameField;
    public final String action;

    public final EditText agentCodeField;

    public final EditText notesField;

    public final AppDialog dialog;
    public final EditText cashInMinField;
    public final EditText cashInMaxField;
    public final EditText cashInDailyField;
    public final EditText cashInDailyCountField;
    public final EditText cashOutMinField;
    public final EditText cashOutMaxField;
    public final boolean validateLimits;
    public final EditText cashOutDailyField;
    public final EditText cashOutDailyCountField;
    public final EditText cashInCommissionField;
    public final EditText cashOutCommissionField;
    public final JSONObject applicationJson;

    public TPayAgentReviewClickListener(AppDialog dialog, EditText agentCodeField, EditText agentNameField, EditText cashInMinField,
                                        EditText cashInMaxField, EditText cashInDailyField, EditText cashInDailyCountField, EditText cashOutMinField,
                                        EditText cashOutMaxField, EditText cashOutDailyField, EditText cashOutDailyCountField, EditText cashInCommissionField,
                                        EditText cashOutCommissionField, EditText notesField, String action, JSONObject applicationJson,
                                        TPayAgentAdminActivity activity, boolean validateLimits) {
        this.activity = activity;
        this.agentCodeField = agentCodeField;
        this.agentNameField = agentNameField;
        this.cashInMinField = cashInMinField;
        this.cashInMaxField = cashInMaxField;
        this.cashInDailyField = cashInDailyField;
        this.cashInDailyCountField = cashInDailyCountField;
        this.cashOutMinField = cashOutMinField;
        this.cashOutMaxField = cashOutMaxField;
        this.cashOutDailyField = cashOutDailyField;
        this.cashOutDailyCountField = cashOutDailyCountField;
        this.cashInCommissionField = cashInCommissionField;
        this.cashOutCommissionField = cashOutCommissionField;
        this.validateLimits = validateLimits;
        this.dialog = dialog;
        this.applicationJson = applicationJson;
        this.action = action;
        this.notesField = notesField;
    }

    @Override
    public void onClick(View v) {
        EditText cashInCommissionField = this.cashInCommissionField;
        EditText cashOutCommissionField = this.cashOutCommissionField;
        EditText cashInMaxField;
        EditText notesField;
        TPayAgentAdminActivity activity;
        String action = this.action;
        int classMarker = TPayAgentAdminActivity.classMarker;
        EditText agentCodeField = this.agentCodeField;
        String agentCode = EditTextUtils.textOf(agentCodeField);
        EditText agentNameField = this.agentNameField;
        String agentName = EditTextUtils.textOf(agentNameField);
        // All eight limits come from TPayAgentAdminActivity.readLong and go into the request as
        // read, whether or not validation runs.
        long cashInMin = TPayAgentAdminActivity.readLong(cashInMinField);
        long cashInMax = TPayAgentAdminActivity.readLong(cashInMaxField = this.cashInMaxField);
        long cashInDaily = TPayAgentAdminActivity.readLong(this.cashInDailyField);
        long cashInDailyCount = TPayAgentAdminActivity.readLong(this.cashInDailyCountField);
        long cashOutMin = TPayAgentAdminActivity.readLong(this.cashOutMinField);
        long cashOutMax = TPayAgentAdminActivity.readLong(this.cashOutMaxField);
        long cashOutDaily = TPayAgentAdminActivity.readLong(this.cashOutDailyField);
        long cashOutDailyCount = TPayAgentAdminActivity.readLong(this.cashOutDailyCountField);
        // -1 marks a commission that could not be parsed
        double cashInCommission = -1.0D;

        double cashOutCommission = -1.0D;
        // Any parse failure, including empty text, keeps the -1 marker, which validateLimits
        // refuses below.
        try {
            // Surrounding spaces are trimmed first, so " 2.5 " parses to 2.5.
            cashInCommission = Double.parseDouble(cashInCommissionField.getText().toString().trim());
        } catch (Exception ignored) {
        }
        try {
            cashOutCommission = Double.parseDouble(cashOutCommissionField.getText().toString().trim());
        } catch (Exception ignored) {
        }

        activity = this.activity;
        // With validateLimits false, every check is skipped and the values are sent as read,
        // including a -1 commission.
        if(this.validateLimits) {
            // String.matches tests the whole string, so "012345" passes while "12345" and
            // "1234567" fail; checks stop at the first failing field.
            if (!agentCode.matches("\\d{6}")) {
                agentCodeField.setError("Exactly 6 digits are required");
                return;
            }
            // length() counts characters, so a one-letter name such as "A" is refused.
            if (agentName.length() < 2) {
                agentNameField.setError("Enter the customer-facing agent name");
                return;
            }
            // The minimum must be above 0, the maximum at least the minimum, the daily limit
            // either 0 or at least the transaction maximum, and the count must not be negative.
            // Because && binds tighter than ||, min 100, max 5000, daily 1000 fails (1000 is above
            // 0 but below 5000), while daily 0 or 5000 passes.
            if (cashInMin <= 0 || cashInMax < cashInMin || cashInDaily < 0 || cashInDaily > 0 && cashInDaily < cashInMax || cashInDailyCount < 0) {
                Toast.makeText(activity, "Review the cash-in limits. Daily maximum must be 0 or at least the transaction maximum.", Toast.LENGTH_LONG).show();
                return;
            }
            // Cash-out limits follow the same rules as cash-in.
            if (cashOutMin <= 0 || cashOutMax < cashOutMin || cashOutDaily < 0 || cashOutDaily > 0 && cashOutDaily < cashOutMax || cashOutDailyCount < 0) {
                Toast.makeText(activity, "Review the cash-out limits. Daily maximum must be 0 or at least the transaction maximum.", Toast.LENGTH_LONG).show();
                return;
            }
            // A -1 left by a failed parse is refused here, while a commission of 0 is accepted.
            if (cashInCommission < 0 || cashOutCommission < 0) {
                Toast.makeText(activity, "Enter the cash-in and cash-out commission percentages.", Toast.LENGTH_LONG).show();
                return;
            }
        }

        AppDialog dialog = this.dialog;
        // Every validation failure returns before this line, so the button stays enabled for
        // another try; from here on it is disabled.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        // A missing token becomes an empty string, so the trim below never meets null.
        String token = activity.prefs.getString("walletSessionToken");
        if (token == null) {
            token = "";
        }
        token = token.trim();
        // optString gives an empty string when the key is absent.
        String applicationId = this.applicationJson.optString("applicationId");
        notesField = this.notesField;
        String notes = notesField.getText().toString();
        ResponseDispatcher dispatcher = new ResponseDispatcher(22, activity, dialog);
        JSONObject requestData;
        // buildSessionRequest also receives the dispatcher; a null result ends the click with no
        // request sent.
        if ((requestData = ApiClient.buildSessionRequest(token, dispatcher)) == null) {
            return;
        }
        // Text values are trimmed and null ones become empty strings; the numbers go in as read
        // above.
        try {
            requestData.put("applicationId", applicationId == null ? "" : applicationId.trim());
            requestData.put("action", action.trim());
            requestData.put("agentCode", agentCode == null ? "" : agentCode.trim());
            requestData.put("agentDisplayName", agentName == null ? "" : agentName.trim());
            requestData.put("cashInMinTxn", cashInMin);
            requestData.put("cashInMaxTxn", cashInMax);
            requestData.put("cashInDailyLimit", cashInDaily);
            requestData.put("cashInDailyCountLimit", cashInDailyCount);
            requestData.put("cashOutMinTxn", cashOutMin);
            requestData.put("cashOutMaxTxn", cashOutMax);
            requestData.put("cashOutDailyLimit", cashOutDaily);
            requestData.put("cashOutDailyCountLimit", cashOutDailyCount);
            requestData.put("cashInCommissionPercent", cashInCommission);
            requestData.put("cashOutCommissionPercent", cashOutCommission);
            requestData.put("notes", notes == null ? "" : notes.trim());
        } catch (JSONException e) {
            dispatcher.onError("Could not prepare T-Pay agent review.");
            return;
        }
        // The dispatcher is passed along with the request to receive the function's reply.
        ApiClient.invokeFunction("adminReviewTPayAgentApplication", requestData, dispatcher);
    }
}
