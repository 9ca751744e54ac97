package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.ChatActivity;

/** A chat message was stored (kind 1): the input is cleared; the collection listener shows the message. */
public final class ChatSuccessListener implements OnSuccessListener {
    public final ChatActivity activity;
    public final int kind;

    public ChatSuccessListener(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        this.activity.messageInput.setText("");
    }
}
