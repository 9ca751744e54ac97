package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.PeerChatActivity;

/**
 * The answer of a peer chat's message load: updates the header, caches the page where the screen
 * reads its cache from, and shows the messages. A silent load (the periodic refresh) fails without
 * a toast.
 */
public final class MessagesResponseCallback implements ResponseCallback {
    public final PeerChatActivity activity;
    public final boolean silent;
    public final int kind;

    public MessagesResponseCallback(PeerChatActivity activity, boolean silent, int kind) {
        this.activity = activity;
        this.silent = silent;
        this.kind = kind;
    }

    public final void onSuccess(JSONObject response) {
        PeerChatActivity activity = this.activity;
        activity.progressBar.setVisibility(View.GONE);
        activity.isRefreshing = false;
        PeerChatActivity.applyPeerDetails(activity, response);
        JSONObject data = response.optJSONObject("data");
        JSONArray items = data == null ? null : data.optJSONArray("items");
        if (items == null) {
            items = new JSONArray();
        }
        String userId = activity.getSessionUserId();
        if (items.length() > 0 && !userId.isEmpty() && !activity.conversationId.isEmpty()) {
            try {
                JSONObject cached = new JSONObject();
                cached.put("items", items);
                JSONObject peer = data.optJSONObject("peer");
                if (peer != null) {
                    cached.put("peer", peer);
                }
                activity.getApplicationContext().getSharedPreferences("tellalin_peer_chat_cache_v2", Context.MODE_PRIVATE).edit()
                        .putString("messages_" + ByteArrayUtils.toKey(userId) + "_" + ByteArrayUtils.toKey(activity.conversationId),
                                cached.toString())
                        .apply();
            } catch (Exception ignored) {
                // A page that cannot be cached is still shown.
            }
        }
        activity.lastSyncTime = System.currentTimeMillis();
        activity.messageAdapter.setMessages(items);
        // Posted so it runs after the list has taken the new items.
        activity.messageList.post(new DelayedRefresh(activity, 25));
    }

    public final void onFailure(String message) {
        activity.progressBar.setVisibility(View.GONE);
        activity.isRefreshing = false;
        if (!silent) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
