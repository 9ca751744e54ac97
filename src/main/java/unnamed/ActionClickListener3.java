/*
 * Handles clicks for several unrelated screens, choosing the behaviour from the kind fixed at
 * construction and reading two untyped payload objects whose real types depend on that kind. Kind
 * 0 checks the wallet PIN and sends a T-Pay agent cash-in request. Kinds 1 to 4 reload an admin
 * list or open another activity. Every other kind asks to delete one notification. Each cast
 * assumes the creator paired the kind with matching payload types; a mismatch throws
 * ClassCastException at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Collections;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.NotificationActivity;
import tellalin.malipo.activities.TPayAgentActivity;
import tellalin.malipo.activities.TPayAgentAdminActivity;
import tellalin.malipo.activities.UniversalAccessActivity;
import tellalin.malipo.activities.UniversalCheckoutActivity;
import tellalin.malipo.activities.UniversalCheckoutBuilderActivity;
import tellalin.malipo.activities.UniversalVideoPlayerActivity;
import tellalin.malipo.activities.VipAdminActivity;

public final class ActionClickListener3 implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0: {
                TopUpRequest v = (TopUpRequest) this.first;
                Button confirmButton = (Button) this.second;
                int int1 = TPayAgentActivity.DEFAULT_INT;

                WalletActionCallback walletCallback = v.callback;
                EditText pinInput = v.pinInput;
                String customerNumber = v.customerNumber;
                long amount = v.amount;
                String requestId = v.requestId;
                AlertDialog2[] dialogRef = v.dialogs;
                AlertDialog2 dialogObj = v.dialog;
                TPayAgentActivity tPayAgentActivity = (TPayAgentActivity) walletCallback.activity;
                String pin = MathUtil.textOf(pinInput);
                // An empty PIN stops here with an inline error, focus and a long toast (1 is
                // Toast.LENGTH_LONG), and the confirm button stays enabled so the user can try
                // again.
                if (pin.isEmpty()) {
                    pinInput.setError("Enter Wallet PIN");
                    pinInput.requestFocus();
                    Toast toast2 = Toast.makeText(tPayAgentActivity, "Enter your Wallet PIN to complete the top up.", 1);
                    toast2.show();

                } else {
                    // The button is disabled before the request is built so repeated taps cannot
                    // start a second cash-in; the button and both dialog references go to the
                    // OrderErrorCallback with the result.
                    confirmButton.setEnabled(false);
                    String backendUrl = tPayAgentActivity.getSessionToken();
                    OrderErrorCallback callback = new OrderErrorCallback(walletCallback, dialogRef, dialogObj, confirmButton, 11);
                    JSONObject sessionRequest = CloudRequests.buildSessionRequest(backendUrl, callback);
                    // When buildSessionRequest returns null, no request is sent.
                    if (sessionRequest != null) {
                        try {
                            // A null customer number is sent as an empty string rather than left
                            // out.
                            sessionRequest.put("customerNumber", customerNumber == null ? "" : customerNumber.trim());
                            sessionRequest.put("amount", amount);
                            sessionRequest.put("pin", pin.trim());
                            // A blank request id is replaced with "TPAI-" followed by a random
                            // UUID, so every submission carries an id; a non-blank id is sent
                            // trimmed.
                            sessionRequest.put("requestId", requestId.trim().isEmpty() ? "TPAI-" + UUID.randomUUID() : requestId.trim());
                        } catch (JSONException exception) {
                            // A JSON failure goes through the same callback as a network result,
                            // and the return ensures no call is made.
                            callback.onFailure("Could not prepare T-Pay cash-in.");
                            return;
                        }
                        // Calls the tpayAgentCashIn cloud function through the retrying helper,
                        // passing the two numeric arguments as they stand.
                        CloudRequests.invokeFunctionWithRetry("tpayAgentCashIn", sessionRequest, callback, 15000, 100000);
                    }
                }
                return;
            }
            case 1: {
                TPayAgentAdminActivity A = (TPayAgentAdminActivity) this.first;
                String status = (String) this.second;
                int i = TPayAgentAdminActivity.DEFAULT_INT;
                // Reloads the admin list, filtered by the status string bound to this button.
                A.loadApplications(status);
                return;
            }
            case 2: {
                UniversalAccessActivity A = (UniversalAccessActivity) this.first;
                String thumbnailUrl = (String) this.second;
                int mode = UniversalAccessActivity.MODE_ALL;
                // Opens the video player for the page's entitlement, with the page title (empty if
                // absent, via optString) and the thumbnail URL bound to this button.
                Intent videoIntent = new Intent(A, UniversalVideoPlayerActivity.class);
                videoIntent.putExtra("entitlementId", A.entitlementId);
                videoIntent.putExtra("title", A.pageInfo.optString("title"));
                videoIntent.putExtra("thumbnailUrl", thumbnailUrl);
                A.startActivity(videoIntent);
                return;
            }
            case 3: {
                UniversalCheckoutActivity A = (UniversalCheckoutActivity) this.first;
                String type = (String) this.second;
                int i2 = UniversalCheckoutActivity.DEFAULT_MODE;
                // The checkout type bound to this button reaches the builder as the "type" extra.
                A.startActivity(new Intent(A, UniversalCheckoutBuilderActivity.class).putExtra("type", type));
                return;
            }
            case 4: {
                VipAdminActivity A = (VipAdminActivity) this.first;
                Class<?> target = (Class<?>) this.second;
                int i3 = VipAdminActivity.DEFAULT_STATE;
                // Here the second payload is the Activity class to open.
                A.startActivity(new Intent(A, target));
                return;
            }
            default: {
                NotificationContext v = (NotificationContext) this.first;
                NotificationItem item = (NotificationItem) this.second;
                NotificationActivity A = v.activity;
                String notificationId = item.id;
                // Only a non-blank id can be deleted, and it is passed to confirmDelete as a
                // one-element list; a null or blank id gets a short toast instead.
                if (notificationId != null && !notificationId.trim().isEmpty()) {
                    A.confirmDelete(Collections.singletonList(notificationId));
                } else {
                    Toast toast = Toast.makeText(A, "Notifications can be deleted after 7 days.", 0);
                    toast.show();

                }
            }
        }
    }
    /**
     * Values 0 to 4 have their own case; any other value falls to the notification branch.
     */
    public final int kind;
    /**
     * The payload types of first and second depend on kind: for example, TopUpRequest and Button
     * for kind 0, or NotificationContext and NotificationItem for the default branch.
     */
    public final Object first;
    public final Object second;


    public ActionClickListener3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
