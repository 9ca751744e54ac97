/*
 * A dialog button listener that reads a settlement form (amount, currency, note, reference) and
 * submits it through CloudRequests with the activity's stored wallet session token. The outcome
 * goes to a SettlementCallback in mode 0. It submits the same way whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import tellalin.malipo.activities.MerchantSettlementActivity;

public final class SettlementClickListener implements DialogInterface.OnClickListener {
    public final MerchantSettlementActivity activity;
    public final EditText amountInput;
    public final Spinner currencySpinner;
    public final EditText noteInput;
    public final EditText referenceInput;

    public SettlementClickListener(MerchantSettlementActivity merchantSettlementActivity, EditText amountInput, Spinner currencySpinner, EditText noteInput, EditText referenceInput) {
        this.activity = merchantSettlementActivity;
        this.amountInput = amountInput;
        this.currencySpinner = currencySpinner;
        this.noteInput = noteInput;
        this.referenceInput = referenceInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        long amount;
        try {
            // Any parse failure sets the amount to 0, and the request is still sent. Empty text,
            // "12.5" and a value beyond the long range all fail.
            amount = Long.parseLong(this.amountInput.getText().toString().trim());
        } catch (Exception e) {
            amount = 0;
        }
        MerchantSettlementActivity merchantSettlementActivity = this.activity;
        // Currency is the spinner's selected item as text; String.valueOf turns a null selection
        // into "null".
        CloudRequests.submitSettlement(merchantSettlementActivity.sessionStore.getString("walletSessionToken"), amount, String.valueOf(this.currencySpinner.getSelectedItem()), TextUtils2.textOf(this.noteInput), TextUtils2.textOf(this.referenceInput), new SettlementCallback(merchantSettlementActivity, 0));
    }
}
