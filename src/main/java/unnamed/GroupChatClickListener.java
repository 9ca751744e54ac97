/*
 * Handles the chat screen's taps by kind. Kind 0 starts a contact pick. Any other kind checks the
 * receiver number and the message, then writes the receiver's copy to "send_receive_messages"
 * under a fresh id. The sender's name, number, user id and image come from the activity's session
 * store. A failed write goes to FailureListener kind 3.
 */
package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import tellalin.malipo.activities.GroupChatActivity;

/**
 * The chat screen's buttons. Kind 0 picks a contact (request code 2, read in onActivityResult);
 * kind 1 sends the message: the receiver's copy is written first, then SuccessListener2's kind 5
 * writes the sender's own copy.
 */
public final class GroupChatClickListener implements View.OnClickListener {
    public final GroupChatActivity activity;
    public final int kind;

    public GroupChatClickListener(GroupChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        GroupChatActivity activity = this.activity;
        // Every kind other than 0 is treated as send.
        if (this.kind == 0) {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 2);
            return;
        }
        String receiverNumber = activity.recipientInput.getText().toString().trim();
        String message = activity.messageInput.getText().toString();
        // The checks run in order, so an empty receiver number stops the send before the message
        // is looked at.
        if (TextUtils.isEmpty(receiverNumber)) {
            Toast.makeText(activity, "Enter the receiver's number", Toast.LENGTH_SHORT).show();
            return;
        }
        // A message of only spaces is refused, but an accepted message is stored untrimmed, with
        // its own spacing kept.
        if (message.trim().isEmpty()) {
            Toast.makeText(activity, "Write a message", Toast.LENGTH_SHORT).show();
            return;
        }
        // The same id names the Firestore document and is also stored inside it as messageId.
        String messageId = IdGenerator2.newId();
        HashMap<String, String> received = new HashMap<>();
        received.put("senderName", activity.sessionStore.getString("name"));
        received.put("titi4tatiNumber", receiverNumber);
        received.put("senderTiti4tatiNumber", activity.sessionStore.getString("titi4tatiNumber"));
        // The time is stored as text formatted in the device's default locale, not as a timestamp.
        received.put("messageDate", new SimpleDateFormat("dd-MM-yyyy HH:mm a", Locale.getDefault()).format(new Date()));
        received.put("messageId", messageId);
        received.put("messageType", "received");
        received.put("userId", activity.sessionStore.getString("userId"));
        received.put("userMessage", message);
        received.put("profileImageUrl", activity.sessionStore.getString("image"));
        // The receiver's number goes to the success listener so the follow-up write can use it.
        FirebaseFirestore.getInstance().collection("send_receive_messages").document(messageId).set(received)
                .addOnSuccessListener(new SuccessListener2(5, activity, receiverNumber))
                .addOnFailureListener(new FailureListener(3));
    }
}
