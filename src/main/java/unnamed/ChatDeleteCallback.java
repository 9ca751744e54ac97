/*
 * Finishes the peer chat's delete and send requests: it hides the progress bar, undoes what the
 * request locked and reloads the messages. Kind 0 re-enables the delete button and empties the
 * selection; kinds 1 and 2 clear isSending, unlock the inputs and empty the text box, and kind 2
 * also drops the attachment.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.PeerChatActivity;

/** Chat requests: 0 messages deleted, 1 a text message sent, 2 an attachment sent. */
public final class ChatDeleteCallback implements ResponseCallback {
    public final PeerChatActivity activity;
    public final int kind;

    public ChatDeleteCallback(PeerChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        PeerChatActivity activity = this.activity;
        activity.progressBar.setVisibility(View.GONE);
        if (this.kind == 0) {
            activity.deleteButton.setEnabled(true);
            activity.messageAdapter.selectedMessageIds.clear();
            activity.messageAdapter.notifyDataSetChanged();
            activity.messageAdapter.notifySelectionChanged();
        } else {
            activity.isSending = false;
            activity.setInputsEnabled(true);
            activity.messageInput.setText("");
            if (this.kind == 2) ChatClickListener.clearAttachment(activity);
            // A first message opens the conversation; later sends address it by id.
            JSONObject data = response.optJSONObject("data");
            // The server's conversationId is kept after a first message, so later sends from
            // ChatClickListener carry it instead of recipientNumbers; an id already held is never
            // replaced.
            String conversationId = data == null ? "" : data.optString("conversationId");
            if (TextUtils.isEmpty(activity.conversationId) && !TextUtils.isEmpty(conversationId)) {
                activity.conversationId = conversationId;
            }
        }
        activity.loadMessages(false, true);
    }

    @Override
    public final void onFailure(String message) {
        PeerChatActivity activity = this.activity;
        activity.progressBar.setVisibility(View.GONE);
        if (this.kind == 0) {
            activity.deleteButton.setEnabled(true);
        } else {
            activity.isSending = false;
            activity.setInputsEnabled(true);
        }
        // An empty error text from the request falls back to a generic one.
        Toast.makeText(activity, TextUtils.isEmpty(message) ? "Request failed." : message, Toast.LENGTH_LONG).show();
    }
}
