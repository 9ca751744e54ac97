/*
 * Mirrors a query snapshot into the chat screen: each event rebuilds activity.messages from the
 * documents, points the adapter at that list, refreshes it and scrolls to the newest item.
 */
package unnamed;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

import tellalin.malipo.activities.ChatActivity;

/**
 * Keeps the chat list equal to the "messages" collection: each snapshot replaces the messages,
 * closes the loading dialog and scrolls to the newest one.
 */
public final class ChatListener implements EventListener<QuerySnapshot> {
    public final ChatActivity activity;

    public ChatListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(QuerySnapshot snapshot, dq1 error) {
        ChatActivity activity = this.activity;
        // The dialog closes before the error check, so a failed first load does not leave it
        // showing.
        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
        if (error != null || snapshot == null) return;
        List<QueryDocumentSnapshot> documents = snapshot.getDocuments();
        // The list is rebuilt rather than merged, so deleted documents disappear from the screen
        // too.
        activity.messages.clear();
        for (QueryDocumentSnapshot document : documents) {
            ChatMessage message = new ChatMessage();
            message.text = document.getString("text");
            message.name = document.getString("name");
            message.message = document.getString("message");
            Long timestamp = document.getLong("timestamp");
            // A missing timestamp becomes 0 instead of failing when a null Long is unboxed.
            message.timestamp = timestamp == null ? 0L : timestamp;
            activity.messages.add(message);
        }
        activity.messageAdapter.items = activity.messages;
        activity.messageAdapter.refresh();
        // An empty list skips the scroll, since size() - 1 would be -1.
        if (!activity.messages.isEmpty()) {
            activity.messageList.scrollToPosition(activity.messages.size() - 1);
        }
    }
}
