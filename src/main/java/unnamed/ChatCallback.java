/*
 * Turns the two product chat responses into screen updates. After a send it clears the input and
 * asks the screen to load the messages again; a list response rebuilds the message rows from
 * data.messages. Building the rows also picks the message id that the respond-to-offer button
 * answers. A failed load replaces the list with one red error line, and a failed send shows a
 * toast.
 */
package unnamed;

import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.MarketplaceChatActivity;

/** Product chat requests: 0 the message list arrived, 1 a message was sent. */
public final class ChatCallback implements ResponseCallback {
    public final MarketplaceChatActivity activity;
    public final int kind;

    public ChatCallback(MarketplaceChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        MarketplaceChatActivity activity = this.activity;
        // A send needs no parsing: only the input is cleared and the list fetched again.
        if (this.kind == 1) {
            activity.messageInput.setText("");
            activity.loadMessages();
            return;
        }
        // Old rows are removed first, so an empty result shows only the placeholder line.
        activity.messageList.removeAllViews();
        JSONObject data = response.optJSONObject("data");
        JSONArray messages = data == null ? null : data.optJSONArray("messages");
        if (messages == null || messages.length() == 0) {
            activity.messageList.addView(activity.createTextView(13, 0xFF64748B, "No messages yet. Say hello to start the conversation.", false));
            return;
        }
        // The latest offer that is still pending is the one the respond button answers.
        activity.messageId = "";
        // Rows follow the order of the array; each later pending offer overwrites messageId, so
        // the last one in the array wins.
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.optJSONObject(i);
            if (message == null) continue;
            boolean mine = message.optString("senderId").equals(activity.userId);
            long offer = message.optLong("offerAmount", 0L);
            StringBuilder text = new StringBuilder(message.optString("message"));
            // The offer line goes under any text; for example "Deal?" with offerAmount 5000 and no
            // offerStatus shows "Deal?", then "Price offer: TZS 5000 • PENDING".
            if (offer > 0L) {
                String status = message.optString("offerStatus", "PENDING");
                if (text.length() > 0) text.append('\n');
                text.append("Price offer: TZS ").append(offer).append(" • ").append(status);
                // The user's own offers can't be answered, so only pending offers from the other
                // party set messageId.
                if (!mine && "PENDING".equalsIgnoreCase(status)) {
                    activity.messageId = message.optString("messageId");
                }
            }
            // Own messages are teal and aligned to the end, others dark and aligned to the start.
            TextView row = activity.createTextView(14, mine ? 0xFF0F766E : 0xFF0F172A, text.toString(), offer > 0L);
            row.setGravity(mine ? Gravity.END : Gravity.START);
            activity.messageList.addView(row);
        }
    }

    @Override
    public final void onFailure(String message) {
        if (this.kind == 0) {
            this.activity.messageList.removeAllViews();
            this.activity.messageList.addView(this.activity.createTextView(13, 0xFFB42318, message, false));
            return;
        }
        Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
    }
}
