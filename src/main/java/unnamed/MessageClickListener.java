package unnamed;

import android.view.View;

/**
 * A tap on a chat message. While some messages are selected (a long click starts the selection),
 * a tap adds or removes this one; otherwise it does nothing.
 */
public final class MessageClickListener implements View.OnClickListener {
    public final ClickHost host;
    public final String messageId;
    public final int kind;

    public MessageClickListener(ClickHost host, String messageId, int kind) {
        this.host = host;
        this.messageId = messageId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MessageAdapter adapter = host.adapter;
        if (!adapter.selectedMessageIds.isEmpty()) {
            MessageAdapter.toggleSelection(adapter, messageId);
        }
    }
}
