/*
 * Checks the two fields of a radio player dialog and sends one backend request. Kind 0 calls a
 * public function with no wallet session. Any other kind first builds a session request from the
 * wallet token. Results come back as toasts, and a comment that posts successfully also reloads
 * the comment list so the new comment shows up.
 */
package unnamed;

import android.content.DialogInterface;

import org.json.JSONObject;

import tellalin.malipo.activities.RadioPlayerActivity;

/**
 * Radio player dialogs. Kind 0 posts a comment (first field the comment, second the optional
 * name); kind 1 sends wallet support to the creator (first field the amount, second the PIN).
 */
public final class RadioDialogListener implements DialogInterface.OnClickListener {
    public final RadioPlayerActivity activity;
    public final android.widget.EditText first;
    public final android.widget.EditText second;
    public final int kind;

    public RadioDialogListener(RadioPlayerActivity activity, android.widget.EditText first,
                               android.widget.EditText second, int kind) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A local copy that the anonymous callbacks below capture.
        RadioPlayerActivity activity = this.activity;
        if (kind == 0) {
            String message = first.getText().toString().trim();
            // A blank or whitespace-only comment just closes the dialog, with no request and no
            // toast.
            if (message.isEmpty()) {
                return;
            }
            String name = second.getText().toString().trim();
            JSONObject request = new JSONObject();
            try {
                request.put("pageId", activity.pageId);
                request.put("viewerId", activity.viewerId);
                // A blank name is sent to the server as "Guest".
                request.put("name", name.isEmpty() ? "Guest" : name);
                request.put("message", message);
            } catch (Exception e) {
                activity.showToast("Could not prepare comment.");
                return;
            }
            // On success the comment list is reloaded, so the posted comment appears without
            // waiting for the player's periodic reload.
            ApiClient.invokeFunction("publicPostRadioComment", request, new ResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    activity.showToast("Comment sent");
                    activity.loadComments();
                }

                @Override
                public void onFailure(String error) {
                    activity.showToast(error);
                }
            });
            return;
        }
        // Every kind other than 0 is handled as a support payment.
        long amount;
        try {
            // Text that is not a whole number throws here and gets the toast, for example
            // "1500.50", an empty field, or a value beyond the long range.
            amount = Long.parseLong(first.getText().toString().trim());
        } catch (Exception e) {
            activity.showToast("Enter a valid whole TZS amount.");
            return;
        }
        // This also catches zero and negative input. For example, with a minimum of 1000, entering
        // 500 stops here.
        if (amount < activity.minimumDonation) {
            activity.showToast("Minimum support is TZS " + activity.minimumDonation);
            return;
        }
        String pin = second.getText().toString().trim();
        if (pin.isEmpty()) {
            activity.showToast("Enter your wallet PIN.");
            return;
        }
        // A single callback serves both preparing the request and the server call, so errors from
        // either step reach the user the same way.
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                activity.showToast("Thank you! Your support was sent.");
            }

            @Override
            public void onFailure(String error) {
                activity.showToast(error);
            }
        };
        JSONObject request = ApiClient.buildSessionRequest(activity.getWalletToken(), callback);
        // A null request ends the payment here, and this method shows no toast of its own.
        if (request == null) {
            return;
        }
        try {
            request.put("pageId", activity.pageId);
            request.put("amount", amount);
            request.put("pin", pin);
        } catch (Exception e) {
            // The error goes through the callback, so it appears as a toast like a server error.
            callback.onFailure("Could not prepare support payment.");
            return;
        }
        ApiClient.invokeFunction("walletSendRadioSupport", request, callback);
    }
}
