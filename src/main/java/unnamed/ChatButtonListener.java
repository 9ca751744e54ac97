/*
 * Handles the three buttons of the product chat screen, chosen by the action number given at
 * construction. Send and the offer dialog both end in the screen's sendMessage, where 0 means a
 * plain text message and a positive number is an offer amount. The respond dialog depends on
 * messageId, which ChatCallback sets to the latest pending offer from the other party whenever it
 * rebuilds the list.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import tellalin.malipo.activities.MarketplaceChatActivity;

/** Product chat buttons: 0 send, 1 make a price offer, 2 answer the latest offer. */
public final class ChatButtonListener implements View.OnClickListener {
    public final MarketplaceChatActivity activity;
    public final int action;

    public ChatButtonListener(MarketplaceChatActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        MarketplaceChatActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // Nothing is sent while the input is empty; TextUtils.isEmpty also treats a null
                // value as empty.
                if (TextUtils.isEmpty(TextUtils2.readText(activity.messageInput))) return;
                // 0 tells sendMessage that no offer amount goes with the text.
                activity.sendMessage(0L);
                return;
            case 1: {
                EditText amountInput = new EditText(activity);
                amountInput.setHint("Offer amount (TZS)");
                amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                new AlertDialog.Builder(activity)
                        .setTitle("Make price offer")
                        .setView(amountInput)
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("SEND OFFER", (dialog, which) -> {
                            long amount;
                            try {
                                // Any parse failure, such as blank text, letters or digits past
                                // the long range, becomes 0 and fails the check below; for example
                                // " 1500 " trims to 1500 and is sent as the offer.
                                amount = Long.parseLong(amountInput.getText().toString().trim());
                            } catch (Exception e) {
                                amount = 0L;
                            }
                            if (amount <= 0L) {
                                Toast.makeText(activity, "Enter a valid offer amount", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            activity.sendMessage(amount);
                        })
                        .show();
                return;
            }
            // Every action other than 0 and 1 lands here, so 2 opens the respond dialog.
            default:
                // messageId stays empty unless the last list load found a pending offer sent by
                // the other party.
                if (TextUtils.isEmpty(activity.messageId)) {
                    Toast.makeText(activity, "No price offer to respond to", Toast.LENGTH_SHORT).show();
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle("Respond to offer")
                        .setNegativeButton("REJECT", (dialog, which) -> activity.respondToOffer(false))
                        .setPositiveButton("ACCEPT", (dialog, which) -> activity.respondToOffer(true))
                        .show();
        }
    }
}
