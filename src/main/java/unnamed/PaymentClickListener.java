/*
 * Click handler shared by two dialogs, with the constructor used fixing the mode. In mode 0 it
 * validates a public payment page form, builds a JSON payload, merges it into a session request
 * and calls the merchantCreateReusableLink cloud function. In mode 1 it confirms a T-Pay agent
 * cash-out only if the agent code and amount still match an earlier check, requires a wallet PIN,
 * disables both buttons and calls tpayAgentRequestCashOut through the retrying call. The Object
 * fields hold different types in each mode and are cast back in onClick.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.PublicPlatformActivity;
import tellalin.malipo.activities.TPayAgentActivity;

public final class PaymentClickListener implements View.OnClickListener
{
    /**
     * Mode 0: the maximum or goal amount EditText; mode 1: the confirm Button.
     */
    public final TextView viewHolder;
    /**
     * Mode 0: the description EditText; mode 1: a String array whose index 0 holds the agent code
     * that was checked.
     */
    public final Object fieldSet;
    /**
     * Mode 0: the page type String; mode 1: the check Button.
     */
    public final Object typeName;
    public final BaseActivity activity;
    public final Dialog dialog;
    /**
     * Mode 0: the slug EditText; mode 1: a long array whose index 0 holds the amount that was
     * checked.
     */
    public final Object valueHolder;
    public final EditText titleField;
    /**
     * In mode 0 onClick reads this field as the optional success URL; in mode 1 it is the amount.
     */
    public final EditText amountField;
    /**
     * In mode 0 onClick reads this field as the required amount; in mode 1 it is the wallet PIN.
     */
    public final EditText urlField;
    // 0: public payment page form, 1: T-Pay agent cash-out
    public final int mode;

    public PaymentClickListener(final AlertDialog dialog, final EditText titleField, final EditText amountField, final EditText urlField, final EditText descriptionField, final EditText slugField, final EditText maximumField, final String typeName, final PublicPlatformActivity activity) {
        this.mode = 0;
        this.activity = activity;
        this.titleField = titleField;
        this.amountField = amountField;
        this.urlField = urlField;
        this.typeName = typeName;
        this.fieldSet = descriptionField;
        this.valueHolder = slugField;
        this.viewHolder = maximumField;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        // Every path inside case 0 returns, so the code after the switch runs only in mode 1.
        switch (this.mode) {
            case 0: {
                final PublicPlatformActivity publicPlatformActivity = (PublicPlatformActivity)this.activity;
                final String type = (String)this.typeName;
                final EditText descriptionField = (EditText)this.fieldSet;
                final EditText slugField = (EditText)this.valueHolder;
                final EditText maximumField = (EditText)this.viewHolder;
                final Dialog dialog = this.dialog;
                try {
                    final String title = this.titleField.getText().toString().trim();
                    final String successUrl = this.amountField.getText().toString().trim();
                    // Checks run in order: title, then amount, then success URL. The first failure
                    // marks its field and returns with the dialog still open.
                    if (title.isEmpty()) {
                        this.titleField.setError("Title is required");
                        return;
                    }
                    if (this.urlField.getText().toString().trim().isEmpty()) {
                        this.urlField.setError("Amount is required");
                        return;
                    }
                    if (!successUrl.isEmpty()) {
                        try {
                            final Uri parse = Uri.parse(successUrl.trim());
                            final boolean equalsIgnoreCase = "https".equalsIgnoreCase(parse.getScheme());
                            if (!equalsIgnoreCase || TextUtils.isEmpty(parse.getHost())) {
                                this.amountField.setError("Use a public HTTPS URL");
                                return;
                            }
                        }
                        catch (final Exception ex) {
                            this.amountField.setError("Use a public HTTPS URL");
                            return;
                        }
                    }
                    final JSONObject payload = new JSONObject();
                    payload.put("type", type);
                    payload.put("title", title);
                    payload.put("description", descriptionField.getText().toString().trim());
                    payload.put("slug", slugField.getText().toString().trim());
                    payload.put("successUrl", successUrl);
                    // Commas are stripped, so "1,500" becomes 1500. Text that is not a number
                    // throws, and the outer catch shows a toast without closing the dialog.
                    final long amount = Long.parseLong(this.urlField.getText().toString().trim().replace(",", ""));
                    // FIXED_AMOUNT sends the amount as fixedAmount, plus maximumAmount only when
                    // that field is filled. Every other type sends it as minimumAmount, with
                    // goalAmount set to 0 when the field is blank.
                    if (type.equals("FIXED_AMOUNT")) {
                        payload.put("fixedAmount", amount);
                        if (!maximumField.getText().toString().trim().isEmpty()) {
                            payload.put("maximumAmount", Long.parseLong(maximumField.getText().toString().trim().replace(",", "")));
                        }
                    }
                    else {
                        payload.put("minimumAmount", amount);
                        payload.put("goalAmount", maximumField.getText().toString().trim().isEmpty() ? 0L : Long.parseLong(maximumField.getText().toString().trim().replace(",", "")));
                    }
                    final String token = publicPlatformActivity.sessionToken;
                    final TaskDispatchRunnable refresh = new TaskDispatchRunnable(publicPlatformActivity, 1);
                    final ActionCallback callback = new ActionCallback(10, publicPlatformActivity, "Public payment page created", refresh);
                    // When the session request comes back null nothing is sent, yet the dialog is
                    // still dismissed below.
                    final JSONObject buildSessionRequest = CloudRequests.buildSessionRequest(token, callback);
                    if (buildSessionRequest != null) {
                        // Copies each payload key into the session request. A key whose put throws
                        // is skipped silently, so the request goes out without it.
                        final Iterator<String> keys = payload.keys();
                        while (keys.hasNext()) {
                            final String key = keys.next();
                            try {
                                buildSessionRequest.put(key, payload.opt(key));
                            }
                            catch (final Exception ex2) {}
                        }
                        CloudRequests.invokeFunction("merchantCreateReusableLink", buildSessionRequest, callback);
                    }
                    dialog.dismiss();
                    return;
                }
                catch (final Exception ex3) {
                    publicPlatformActivity.showToast("Enter valid amounts and information");
                    return;
                }
            }
            default:
                break;
        }
        final TPayAgentActivity tPayAgentActivity = (TPayAgentActivity)this.activity;
        final String[] checkedAgents = (String[])this.fieldSet;
        final long[] checkedAmounts = (long[])this.valueHolder;
        final Button confirmButton = (Button)this.viewHolder;
        final Button checkButton = (Button)this.typeName;
        final AlertDialog2 agentDialog = (AlertDialog2)this.dialog;
        final String agentCode = TextUtils2.textOf(this.titleField);
        final long amount = TPayAgentActivity.parseAmount(this.amountField);
        // If either value differs from what was checked (for example, checked 5000 but the field
        // now reads 6000), the user must check again, and the confirm button stays disabled until
        // then.
        if (!agentCode.equals(checkedAgents[0]) || amount != checkedAmounts[0]) {
            Toast.makeText(tPayAgentActivity, "Check the agent again after changing the code or amount", 1).show();
            confirmButton.setEnabled(false);
            return;
        }
        final String pin = TextUtils2.textOf(this.urlField);
        if (pin.isEmpty()) {
            this.urlField.setError("Enter Wallet PIN");
            return;
        }
        // Both buttons are disabled before sending so the request cannot be submitted twice, and
        // both are handed to the callback together with the dialog.
        confirmButton.setEnabled(false);
        checkButton.setEnabled(false);
        final String token = tPayAgentActivity.getSessionToken();
        // A fresh random id per click, prefixed "TPAO-".
        final String requestId = "TPAO-" + UUID.randomUUID();
        final OrderErrorCallback callback2 = new OrderErrorCallback(tPayAgentActivity, agentDialog, confirmButton, checkButton);
        final JSONObject buildSessionRequest2 = CloudRequests.buildSessionRequest(token, callback2);
        if (buildSessionRequest2 != null) {
            try {
                buildSessionRequest2.put("agentIdentifier", agentCode.trim());
                buildSessionRequest2.put("amount", amount);
                buildSessionRequest2.put("pin", pin.trim());
                buildSessionRequest2.put("requestId", requestId.trim().isEmpty() ? ("TPAO-" + UUID.randomUUID()) : requestId.trim());
            }
            catch (final JSONException ex4) {
                callback2.onError("Could not prepare T-Pay cash-out.");
                return;
            }
            CloudRequests.invokeFunctionWithRetry("tpayAgentRequestCashOut", buildSessionRequest2, callback2, 12000, 70000);
        }
    }
    
    /**
     * The arrays are stored by reference, so any values written into them after construction are
     * the ones onClick compares against.
     */
    public PaymentClickListener(final TPayAgentActivity activity, final EditText titleField, final EditText amountField, final String[] fieldSet, final long[] valueHolder, final Button viewHolder, final EditText urlField, final Button typeName, final AlertDialog2 dialog) {
        this.mode = 1;
        this.activity = activity;
        this.titleField = titleField;
        this.amountField = amountField;
        this.urlField = urlField;
        this.dialog = dialog;
        this.fieldSet = fieldSet;
        this.valueHolder = valueHolder;
        this.viewHolder = viewHolder;
        this.typeName = typeName;
    }
}
