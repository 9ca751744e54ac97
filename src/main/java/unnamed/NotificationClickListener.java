/*
 * Handles the two buttons of the admin notification screen. Code 0 launches the system contact
 * picker. Any other code checks the message and recipient and reads the wallet session token. It
 * then builds a session request, adds the message fields and calls the server function with retry.
 * NotificationsCallback of kind 1 receives the answer, re-enables the send button and reloads the
 * list.
 */
package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.AdminNotificationsActivity;

/**
 * The admin notification screen's buttons: 0 picks a contact whose number fills the recipient
 * field, 1 sends the message to that number, or to every user when the box is checked.
 */
public final class NotificationClickListener implements View.OnClickListener {
    // The request code that the screen's onActivityResult reads contacts from.
    public static final int REQUEST_CODE_PICK_CONTACT = 2;

    public final AdminNotificationsActivity activity;
    public final int action;

    public NotificationClickListener(AdminNotificationsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        AdminNotificationsActivity activity = this.activity;
        if (action == 0) {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                    REQUEST_CODE_PICK_CONTACT);
            return;
        }
        String message = InputUtils.textOf(activity.messageInput);
        String number = InputUtils.textOf(activity.phoneInput);
        // A hidden checkbox never counts as checked, so while it is not visible a recipient number
        // is required.
        boolean allUsers = activity.allUsersCheck.getVisibility() == View.VISIBLE && activity.allUsersCheck.isChecked();
        if (TextUtils.isEmpty(message)) {
            activity.messageInput.setError("Write a message");
            return;
        }
        // A number is needed only for a direct message. With allUsers set, the number is sent as
        // an empty string instead.
        if (!allUsers && TextUtils.isEmpty(number)) {
            activity.phoneInput.setError("Enter the recipient's number");
            return;
        }
        String token = activity.sessionStore.getString("walletSessionToken");
        if (TextUtils.isEmpty(token)) {
            Toast.makeText(activity, "Please sign in again.", Toast.LENGTH_LONG).show();
            return;
        }
        NotificationsCallback callback = new NotificationsCallback(activity, 1);
        JSONObject payload = ApiClient.buildSessionRequest(token, callback);
        // A null payload stops the send here, before the button is disabled.
        if (payload == null) {
            return;
        }
        try {
            payload.put("message", message);
            payload.put("allUsers", allUsers);
            payload.put("recipientNumber", allUsers ? "" : number);
        } catch (JSONException e) {
            callback.onFailure("Could not prepare notification.");
            return;
        }
        // The button is disabled before the call so a second tap cannot send twice.
        // NotificationsCallback of kind 1 enables it again on both success and failure.
        activity.sendButton.setEnabled(false);
        ApiClient.invokeFunctionWithRetry("adminSendDirectNotification", payload, callback, 8000, 45000);
    }
}
