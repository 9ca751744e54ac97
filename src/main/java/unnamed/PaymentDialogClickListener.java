/*
 * Handles a dialog's confirm click for two educational-center actions; the constructor used
 * decides which one, not a mode argument. Mode 0 checks the entered wallet PIN and sends an
 * education payment confirmation. Mode 1 sends a content report built from the report's page id,
 * the reason and the text field. Both read the wallet session token from the activity's session
 * store, and both disable and relabel the dialog's button before the request goes out.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.json.JSONObject;

import tellalin.malipo.activities.EducationalCenterActivity;

public final class PaymentDialogClickListener implements View.OnClickListener {
    // 0 pays with the wallet PIN, 1 submits a content report.
    public final int mode;
    public final EducationalCenterActivity activity;
    public final EditText pinInput;
    public final AlertDialog2 dialog;
    public final String reason;
    public final JSONObject report;

    /**
     * This argument order, with the dialog before the report and the EditText last, builds a
     * report listener; the EditText then holds the report details rather than a PIN.
     */
    public PaymentDialogClickListener(EducationalCenterActivity activity, AlertDialog2 dialog, JSONObject report, String reason, EditText pinInput) {
        this.mode = 1;
        this.activity = activity;
        this.dialog = dialog;
        this.report = report;
        this.reason = reason;
        this.pinInput = pinInput;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                {
                    String[] data = EducationalCenterActivity.categories;
                    String dt = TextUtils2.textOf(this.pinInput);
                    // A PIN shorter than four characters is rejected on the field itself and
                    // nothing is sent: "123" fails, while "1234" proceeds.
                    if (dt.length() < 4)
                        this.pinInput.setError("Enter Wallet PIN");
                    else {
                        Button button = this.dialog.getButton(-1);
                        button.setEnabled(false);
                        button.setText("PAYING…");
                        EducationalCenterActivity activity = this.activity;
                        SessionStore2 sessionStore = activity.sessionStore;
                        String token = sessionStore.getString("walletSessionToken");
                        OrderErrorCallback error = new OrderErrorCallback(activity, this.dialog, this.report, button, 5);
                        CloudRequests.confirmEducationPayment(token, this.reason, dt, error);
                    }
                    return;
                }
            default:
                {
                    String[] data = EducationalCenterActivity.categories;
                    Button button = this.dialog.getButton(-1);
                    button.setEnabled(false);
                    button.setText("SENDING…");
                    EducationalCenterActivity activity = this.activity;
                    String token = activity.sessionStore.getString("walletSessionToken");
                    String pageId = this.report.optString("pageId");
                    String details = TextUtils2.textOf(this.pinInput);
                    DialogRequestCallback callback = new DialogRequestCallback(4, activity, this.dialog, button);
                    // When createRequest returns null, this listener makes no function call.
                    JSONObject request = CloudRequests.createRequest(token, callback);
                    if (request != null) {
                        try {
                            request.put("pageId", pageId);
                            // A null reason or null details are stored as empty strings. If a put
                            // fails, the error is reported through the same callback and the call
                            // is skipped.
                            request.put("reason", this.reason == null ? "" : this.reason);
                            request.put("details", details == null ? "" : details);
                        } catch (Exception e) {
                            callback.onError("Could not submit report.");
                            return;
                        }
                        CloudRequests.callFunction("educationContentReport", request, callback, 8000, 30000);
                    }
                    return;
                }
        }
    }

    /**
     * This argument order, with the EditText second, selects the PIN payment mode.
     */
    public PaymentDialogClickListener(EducationalCenterActivity activity, EditText pinInput, AlertDialog2 dialog, String reason, JSONObject report) {
        this.mode = 0;
        this.activity = activity;
        this.pinInput = pinInput;
        this.dialog = dialog;
        this.reason = reason;
        this.report = report;
    }
}
