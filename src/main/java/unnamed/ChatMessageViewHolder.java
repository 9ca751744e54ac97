package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the chat list: the message text and its time. */
public final class ChatMessageViewHolder extends RecyclerView.ViewHolder {
    public TextView messageText;
    public TextView timeText;

    public ChatMessageViewHolder(View itemView) {
        super(itemView);
    }
}
