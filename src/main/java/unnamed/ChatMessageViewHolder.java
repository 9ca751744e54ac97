package unnamed;

import android.view.View;
import android.widget.TextView;

/** Row of the chat list: the message text and its time. */
public final class ChatMessageViewHolder extends ViewHolderBase {
    public TextView messageText;
    public TextView timeText;

    public ChatMessageViewHolder(View itemView) {
        super(itemView);
    }
}
