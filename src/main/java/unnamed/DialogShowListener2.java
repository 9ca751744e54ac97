/*
 * Attaches button handlers inside onShow, because an AlertDialog's buttons are only available once
 * it is shown. A listener set on the button itself also replaces the default close-on-tap, so an
 * input check can show an error and leave the dialog open. The constructor used fixes the kind,
 * and the kind decides how the four stored objects are cast: live overlay payment, radio payment,
 * admin PIN change or withdrawal result.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.json.JSONObject;

import tellalin.malipo.activities.LiveVideosActivity;
import tellalin.malipo.activities.RadioPlayerActivity;
import tellalin.malipo.activities.WalletWithdrawActivity;

/**
 * Wires the buttons of a dialog once it shows, so that a tap can keep the dialog open: the PIN
 * dialogs of the live overlay, the radio player and the admin controls, and the withdrawal result.
 */
public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    /**
     * 0 is the live overlay, 1 the radio player and 2 the admin PIN dialog; 3 or any other value
     * is the withdrawal result.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Only the live overlay's constructor sets fourth, the payment id; the other constructors
     * leave it null.
     */
    public final Object fourth;

    /** Kind 2: (dialog, PIN field, admin change); kind 3: (withdraw screen, dialog, result). */
    public DialogShowListener2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = null;
    }

    /** The live overlay's PAY NOW dialog. */
    public DialogShowListener2(AppDialog dialog, LiveFeedOverlay overlay, EditText pin, String paymentId) {
        this.kind = 0;
        this.first = dialog;
        this.second = overlay;
        this.third = pin;
        this.fourth = paymentId;
    }

    /** The radio player's PAY NOW dialog. */
    public DialogShowListener2(RadioPlayerActivity activity, AlertDialog2 dialog, EditText pin) {
        this.kind = 1;
        this.first = activity;
        this.second = dialog;
        this.third = pin;
        this.fourth = null;
    }

    @Override
    public final void onShow(DialogInterface shown) {
        switch (this.kind) {
            case 0: {
                AppDialog dialog = (AppDialog) this.first;
                LiveFeedOverlay overlay = (LiveFeedOverlay) this.second;
                EditText pinInput = (EditText) this.third;
                String paymentId = (String) this.fourth;
                // The PIN is read at each tap, so edits made after the dialog shows are used.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> {
                    String pin = TextUtils2.textOf(pinInput);
                    // An empty PIN keeps the dialog open with an error on the field and sends
                    // nothing.
                    if (pin.isEmpty()) {
                        pinInput.setError("Enter Wallet PIN");
                        return;
                    }
                    // Disabled so the same payment is not confirmed twice while the call runs.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                    // The session token comes from the overlay's activity, and ResponseDispatcher
                    // kind 11 receives the answer together with the overlay and the dialog.
                    CloudRequests.confirmUniversalCheckoutPayment(LiveVideosActivity.getSessionToken(overlay.activity),
                            paymentId, pin, new ResponseDispatcher(11, overlay, dialog));
                });
                return;
            }
            case 1: {
                AlertDialog2 dialog = (AlertDialog2) this.second;
                // ActionClickListener2 kind 15 checks the PIN and pays for the radio player, using
                // the activity, the field and the dialog.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                        new ActionClickListener2((RadioPlayerActivity) this.first, (EditText) this.third, dialog, 15));
                return;
            }
            case 2: {
                AlertDialog dialog = (AlertDialog) this.first;
                // Here second is the PIN field and third the admin change, and both pass unchanged
                // to ActionClickListener2 kind 18.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                        new ActionClickListener2(18, this.second, dialog, this.third));
                return;
            }
            // Every kind other than 0, 1 and 2 ends here and is cast as a withdrawal result, so
            // the stored objects must be the withdraw screen, a dialog and a JSONObject.
            default: {
                WalletWithdrawActivity activity = (WalletWithdrawActivity) this.first;
                AlertDialog dialog = (AlertDialog) this.second;
                JSONObject result = (JSONObject) this.third;
                // The positive button hands the withdrawal result to ActionClickListener2 kind 19.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                        new ActionClickListener2(19, activity, dialog, result));
                // The negative button closes the dialog and also finishes the withdraw screen.
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(view -> {
                    dialog.dismiss();
                    activity.finish();
                });
                return;
            }
        }
    }
}
