/*
 * Sets the button handlers of a PIN dialog once it has shown, so these handlers replace the
 * buttons' default close-on-tap. Kinds 0 and 1 come from the first constructor: they pay for a
 * video by its payment id and add a neutral button that copies the id. Kind 2 comes from the T-Pay
 * constructor and passes the amount, customer and PIN fields to the cash-in handler.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.TPayAgentActivity;

/**
 * Wires a PIN dialog once it shows: kind 0 and 1 the video unlock of the education and general
 * feeds (pay now, or take the Payment ID to another device), kind 2 the T-Pay cash-in review.
 */
public final class DialogShowListener3 implements DialogInterface.OnShowListener {
    /**
     * Kind 2 is set only by the T-Pay constructor. The fields a kind does not use are null: the
     * T-Pay kind has no payment id or video, and the video kinds have no amount or customer field.
     */
    public final int kind;
    public final AlertDialog2 dialog;
    public final BaseActivity activity;
    public final EditText pinInput;
    public final String paymentId;
    public final JSONObject video;
    public final EditText amountInput;
    public final EditText customerInput;

    public DialogShowListener3(int kind, AlertDialog2 dialog, BaseActivity activity, EditText pinInput, String paymentId, JSONObject video) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
        this.pinInput = pinInput;
        this.paymentId = paymentId;
        this.video = video;
        this.amountInput = null;
        this.customerInput = null;
    }

    public DialogShowListener3(TPayAgentActivity activity, AlertDialog2 dialog, EditText amountInput, EditText customerInput, EditText pinInput) {
        this.kind = 2;
        this.dialog = dialog;
        this.activity = activity;
        this.pinInput = pinInput;
        this.paymentId = null;
        this.video = null;
        this.amountInput = amountInput;
        this.customerInput = customerInput;
    }

    @Override
    public final void onShow(DialogInterface shown) {
        // Every kind other than 2 falls through to the video path. For cash-in only the positive
        // button is wired, and ClickActionHandler kind 6 receives the three fields and the dialog.
        if (this.kind == 2) {
            this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                    new ClickActionHandler(this.activity, this.amountInput, this.customerInput, this.dialog, this.pinInput, 6));
            return;
        }
        // ClickActionHandler pays a feed video: 1 in the education feed, 3 in the general feed.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new ClickActionHandler(this.kind == 0 ? 1 : 3, this.dialog, this.activity, this.pinInput, this.paymentId, this.video));
        // The copy button keeps the dialog open, because its listener is set on the button and
        // does not dismiss, so the user can return and enter the PIN.
        this.dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Without a clipboard service nothing is copied, yet the toast is still shown.
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("Payment ID", this.paymentId));
            }
            Toast.makeText(this.activity, "Payment ID copied. Pay it from another device, then return here.", Toast.LENGTH_LONG).show();
        });
    }
}
