/*
 * Handles successful Firestore tasks for the group chat screen. kind 0 takes a query result,
 * formats each document as "sender: message" with its date on the next line, and replaces the
 * list's adapter. Any other kind follows a sent message: it clears the input and calls
 * loadMessages on the activity.
 */
package unnamed;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

import tellalin.malipo.activities.GroupChatActivity;

/**
 * kind 0 lists the messages of the query result; any other kind follows a sent message: the input
 * is cleared and the messages are read again.
 */
public final class SuccessHandler implements OnSuccessListener {
    public final GroupChatActivity activity;
    public final int kind;

    public SuccessHandler(GroupChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                ArrayList<String> messages = new ArrayList<>();
                // The result is cast to QuerySnapshot only for kind 0, so kind 0 must be attached
                // to a query read. A missing field prints as "null": a document without
                // messageDate ends in "\nnull".
                for (QueryDocumentSnapshot document : (QuerySnapshot) result) {
                    messages.add(document.getString("senderName") + ": " + document.getString("userMessage")
                            + "\n" + document.getString("messageDate"));
                }
                // A fresh adapter replaces the whole list each time, rather than appending to the
                // previous one.
                activity.messagesList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, messages));
                break;
            default:
                activity.messageInput.setText("");
                Log.d("GroupChatActivity", "Message sent successfully");
                // The input is cleared before the reload, so the field is emptied before the list
                // is read again.
                activity.loadMessages();
                break;
        }
    }
}
