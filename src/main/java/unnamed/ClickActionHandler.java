/*
 * Serves as one shared click listener whose integer action picks among seven behaviours, using
 * five untyped slots that each constructor fills and each branch casts back to the types it
 * expects. The comment-edit branches validate the typed text, lock the save button and post an
 * update through ApiClient with a DialogResultCallback. The payment branches check a wallet PIN
 * before confirming a payment, two branches open another screen with four string extras, and every
 * other action previews a T-Pay cash-in. The slot order a caller uses must match the casts of its
 * branch, or onClick throws ClassCastException.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.LiveComingSoonActivity;
import tellalin.malipo.activities.LiveStudioActivity;
import tellalin.malipo.activities.MessagesActivity;
import tellalin.malipo.activities.PeerChatActivity;
import tellalin.malipo.activities.TPayAgentActivity;

public final class ClickActionHandler implements android.view.View.OnClickListener {

    /**
     * Selects the branch in onClick: values 0 to 5 are handled explicitly, and any other value,
     * negative ones included, takes the cash-in path.
     */
    public final int action;
    /**
     * These are generic slots whose meaning depends on action; because each branch casts them only
     * on click, a wrongly typed slot fails at that moment rather than at construction.
     */
    public final Object target;
    public final Object text;
    public final Object extra;
    public final Object data;
    public final Object value;

    /**
     * Stores each argument unchanged into the slot of the same name.
     */
    public ClickActionHandler(Object target, Object text, Object extra, Object data, Object value, int action) {
        this.action = action;
        this.target = target;
        this.text = text;
        this.extra = extra;
        this.data = data;
        this.value = value;
    }

    /**
     * Rearranges its typed arguments into the layout the payment branches (actions 1 and 3) read:
     * the activity goes to target, the PIN field to text, the dialog to extra, the item JSON to
     * data and the payment id string to value. For example, passing (1, dlg, act, pin, "p1", item)
     * yields target=act, text=pin, extra=dlg, data=item, value="p1".
     */
    public ClickActionHandler(int action, AlertDialog2 target, BaseActivity text, android.widget.EditText extra, String data, JSONObject value) {
        this.action = action;
        this.target = text;
        this.text = extra;
        this.extra = target;
        this.data = value;
        this.value = data;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
        case 0: {
            // In this branch, target is the comment list, text the input, extra the save button,
            // data the JSON of the comment being edited, and value the open dialog.
            EducationCommentsView comments = (EducationCommentsView) target;
            EditText input = (EditText) text;
            Button button = (Button) extra;
            JSONObject comment = (JSONObject) data;
            AlertDialog dialog = (AlertDialog) value;
            String message = InputUtils.textOf(input);
            // Rejects empty text and text over 500 characters, so a 500-character message is sent,
            // while 501 characters shows an error and leaves the button untouched.
            if (message.isEmpty()) {
                input.setError("Write a comment");
            } else if (message.length() > 500) {
                input.setError("Maximum 500 characters");
            } else {
                // The button is disabled and relabelled before the request, so further taps cannot
                // start a second save; the button is also handed to the callback together with the
                // dialog.
                button.setEnabled(false);
                button.setText("SAVING\u2026");
                String sessionToken = comments.sessionToken;
                String pageId = comments.pageId;
                // optString yields an empty string rather than throwing when the comment JSON has
                // no id.
                String commentId = comment.optString("id");
                DialogResultCallback callback = new DialogResultCallback(1, comments, dialog, button);
                JSONObject body = ApiClient.prepareRequest(sessionToken, callback);
                // When prepareRequest returns null, no request is made and the branch ends.
                if (body != null) {
                    try {
                        body.put("pageId", pageId);
                        body.put("commentId", commentId);
                        body.put("message", message);
                    } catch (Exception e) {
                        callback.onError("Could not update comment.");
                        return;
                    }
                    ApiClient.callFunction("educationContentUpdateComment", body, callback, 8000, 30000);
                }
            }
            break;
        }
        case 1: {
            EducationVideoFeedActivity activity = (EducationVideoFeedActivity) target;
            EditText input = (EditText) text;
            AlertDialog2 dialog = (AlertDialog2) extra;
            String paymentId = (String) value;
            JSONObject item = (JSONObject) data;
            String pin = InputUtils.textOf(input);
            // Any PIN shorter than four characters is refused, for example "123", while longer
            // PINs are sent as typed.
            if (pin.length() < 4) {
                input.setError("Enter Wallet PIN");
            } else {
                // Button -1 is the dialog's positive button in Android's numbering; it is locked
                // and relabelled while the payment runs.
                Button button = dialog.getButton(-1);
                button.setEnabled(false);
                button.setText("PAYING\u2026");
                // Unlike action 3, the request body is built inside ApiClient.confirmPayment, and
                // the PaymentResultCallback gets kind 4 here.
                ApiClient.confirmPayment(activity.session.getString("walletSessionToken"), paymentId, pin,
                        new PaymentResultCallback(activity, dialog, item, button, 4));
            }
            break;
        }
        case 2: {
            CommentsSection comments = (CommentsSection) target;
            EditText input = (EditText) text;
            Button button = (Button) extra;
            JSONObject comment = (JSONObject) data;
            AlertDialog dialog = (AlertDialog) value;
            String message = InputUtils.textOf(input);
            if (message.isEmpty()) {
                input.setError("Write a comment");
            } else if (message.length() > 500) {
                input.setError("Maximum 500 characters");
            } else {
                button.setEnabled(false);
                button.setText("SAVING\u2026");
                String sessionToken = (String) comments.sessionToken;
                String pageId = (String) comments.pageId;
                String commentId = comment.optString("id");
                // Follows the same flow as action 0, but uses callback kind 5 and the
                // general-video update function instead of the education one.
                DialogResultCallback callback = new DialogResultCallback(5, comments, dialog, button);
                JSONObject body = ApiClient.prepareRequest(sessionToken, callback);
                if (body != null) {
                    try {
                        body.put("pageId", pageId);
                        body.put("commentId", commentId);
                        body.put("message", message);
                    } catch (Exception e) {
                        callback.onError("Could not update comment.");
                        return;
                    }
                    ApiClient.callFunction("generalVideoUpdateComment", body, callback, 8000, 30000);
                }
            }
            break;
        }
        case 3: {
            GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) target;
            EditText input = (EditText) text;
            AlertDialog2 dialog = (AlertDialog2) extra;
            String paymentId = (String) value;
            JSONObject item = (JSONObject) data;
            String pin = InputUtils.textOf(input);
            if (pin.length() < 4) {
                input.setError("Enter Wallet PIN");
            } else {
                Button button = dialog.getButton(-1);
                button.setEnabled(false);
                button.setText("PAYING\u2026");
                String sessionToken = activity.walletSession.getString("walletSessionToken");
                // Callback kind 8 separates this general-video payment from the education
                // payment's kind 4.
                PaymentResultCallback callback = new PaymentResultCallback(activity, dialog, item, button, 8);
                JSONObject body = ApiClient.prepareRequest(sessionToken, callback);
                if (body != null) {
                    try {
                        body.put("paymentId", paymentId);
                        body.put("pin", pin);
                    } catch (Exception e) {
                        callback.onError("Invalid video payment");
                        return;
                    }
                    ApiClient.callFunction("generalVideoConfirmPayment", body, callback, 10000, 60000);
                }
            }
            break;
        }
        case 4: {
            // Opens the coming-soon screen, passing the four string slots as extras under fixed
            // keys; a null slot is put as a null extra.
            Context context = (LiveStudioActivity) target;
            String pageId = (String) text;
            String title = (String) extra;
            String ingestUri = (String) data;
            String liveStatus = (String) value;
            context.startActivity(new Intent(context, LiveComingSoonActivity.class).putExtra("pageId", pageId)
                    .putExtra("title", title).putExtra("ingestUri", ingestUri).putExtra("liveStatus", liveStatus));
            break;
        }
        case 5: {
            // Opens the peer chat, passing the conversation and peer details from the four string
            // slots as extras.
            Context context = (MessagesActivity) target;
            String conversationId = (String) text;
            String peerUserId = (String) extra;
            String peerName = (String) data;
            String peerImage = (String) value;
            context.startActivity(new Intent(context, PeerChatActivity.class).putExtra("conversationId", conversationId)
                    .putExtra("peerUserId", peerUserId).putExtra("peerName", peerName).putExtra("peerImage", peerImage));
            break;
        }
        default: {
            TPayAgentActivity activity = (TPayAgentActivity) target;
            EditText amountInput = (EditText) text;
            EditText customerInput = (EditText) extra;
            AlertDialog2 dialog = (AlertDialog2) data;
            EditText resultInput = (EditText) value;
            // The amount comes from TPayAgentActivity.parseAmount and must be above zero, and the
            // customer field must not be empty; otherwise a long toast asks for both and nothing
            // is sent.
            long amount = TPayAgentActivity.parseAmount(amountInput);
            String customerNumber = InputUtils.textOf(customerInput);
            if (amount > 0L && !customerNumber.isEmpty()) {
                // Only the positive button is disabled here and its label is left as is;
                // resultInput is passed to the callback rather than being filled here.
                dialog.getButton(-1).setEnabled(false);
                String sessionToken = activity.getSessionToken();
                CashInPreviewCallback callback = new CashInPreviewCallback(activity, dialog, amount, resultInput);
                JSONObject body = ApiClient.prepareRequest(sessionToken, callback);
                if (body != null) {
                    try {
                        // The customer number is trimmed only when it is sent, and the amount is
                        // sent as a JSON number.
                        body.put("customerNumber", customerNumber.trim());
                        body.put("amount", amount);
                    } catch (JSONException e) {
                        callback.onError("Could not prepare the T-Pay customer check.");
                        return;
                    }
                    ApiClient.callFunction("tpayAgentPreviewCashIn", body, callback, 8000, 45000);
                }
            } else {
                Toast.makeText(activity, "Enter customer number and cash amount", Toast.LENGTH_LONG).show();
            }
            break;
        }
        }
    }
}
