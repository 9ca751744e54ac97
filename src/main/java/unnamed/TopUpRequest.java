package unnamed;

import android.widget.EditText;

/** A verified T-Pay cash-in waiting for the agent's PIN: what the confirm button sends. */
public final class TopUpRequest {
    public final WalletActionCallback callback;
    public final EditText pinInput;
    public final String customerNumber;
    public final long amount;
    // Kept for every SEND press on the same dialog, so a retry cannot credit twice.
    public final String requestId;
    // Filled with the confirm dialog once it is built.
    public final AlertDialog2[] dialogs;
    public final AlertDialog2 dialog;

    public TopUpRequest(WalletActionCallback callback, EditText pinInput, String customerNumber, long amount,
            String requestId, AlertDialog2[] dialogs, AlertDialog2 dialog) {
        this.callback = callback;
        this.pinInput = pinInput;
        this.customerNumber = customerNumber;
        this.amount = amount;
        this.requestId = requestId;
        this.dialogs = dialogs;
        this.dialog = dialog;
    }
}
