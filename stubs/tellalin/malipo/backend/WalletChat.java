// Stand-in for the peer chat Cloud Functions (conversations, messages, attachments, read marks).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * A conversation of two users is chat_conversations/<userA_userB> (ids in order), with the last
 * message and each side's unread count (unread_<userId>); its messages are
 * chat_conversations/<id>/messages/<messageId>, attachments chat_attachments/<attachmentId>.
 */
public final class WalletChat {
    private WalletChat() {
    }

    public static JSONObject startConversation(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String peerId = request.optString("peerUserId").trim();
        return new JSONObject().put("conversationId", conversation(userId, peerId));
    }

    /** Registered people (not the user) with a name word starting with the query of 2+ letters; names and images only. */
    public static JSONObject searchUsers(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String query = request.optString("query").trim().toLowerCase(java.util.Locale.US);
        if (query.length() < 2) throw new FunctionError(400, "INVALID_ARGUMENT", "Type at least 2 letters of the name.");
        JSONArray items = new JSONArray();
        for (Map<String, Object> user : WalletAccounts.rows("all_users", "userId")) {
            String name = WalletAccounts.text(user, "name", "");
            if (userId.equals(user.get("userId")) || !(" " + name.toLowerCase(java.util.Locale.US)).contains(" " + query)) continue;
            items.put(new JSONObject().put("userId", user.get("userId")).put("name", name).put("image", WalletAccounts.text(user, "image", "")));
        }
        return new JSONObject().put("items", items);
    }

    /** The user's conversations, the latest message first, with the other side's name and image. */
    public static JSONObject listConversations(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        List<Map<String, Object>> rows = WalletAccounts.rows("chat_conversations", "conversationId");
        rows.removeIf(row -> !((List<?>) row.get("participantIds")).contains(userId));
        rows.sort((a, b) -> Long.compare(WalletAccounts.number(b.get("lastMessageAtMs")).longValue(), WalletAccounts.number(a.get("lastMessageAtMs")).longValue()));
        JSONArray items = new JSONArray();
        for (Map<String, Object> row : rows) {
            JSONObject peer = peer(row, userId);
            items.put(new JSONObject().put("conversationId", row.get("conversationId")).put("peerUserId", peer.get("userId"))
                    .put("peerName", peer.get("name")).put("peerImage", peer.get("image")).put("lastMessage", WalletAccounts.text(row, "lastMessage", ""))
                    .put("lastMessageAtMs", WalletAccounts.number(row.get("lastMessageAtMs")).longValue())
                    .put("unreadCount", WalletAccounts.number(row.get("unread_" + userId)).intValue()));
        }
        return new JSONObject().put("items", items);
    }

    /** The latest "limit" messages before beforeCreatedAtMs (when given), oldest first, and the peer. */
    public static JSONObject getMessages(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> conversation = member(request.optString("conversationId"), userId);
        long before = request.optLong("beforeCreatedAtMs", Long.MAX_VALUE);
        List<Map<String, Object>> rows = WalletAccounts.rows("chat_conversations/" + conversation.get("conversationId") + "/messages", "messageId");
        rows.removeIf(row -> WalletAccounts.number(row.get("createdAtMs")).longValue() >= before);
        rows.sort((a, b) -> Long.compare(WalletAccounts.number(a.get("createdAtMs")).longValue(), WalletAccounts.number(b.get("createdAtMs")).longValue()));
        int limit = Math.max(1, Math.min(200, request.optInt("limit", 50)));
        JSONArray items = new JSONArray();
        for (Map<String, Object> row : rows.subList(Math.max(0, rows.size() - limit), rows.size())) items.put(new JSONObject(row));
        return new JSONObject().put("items", items).put("peer", peer(conversation, userId)).put("hasMore", rows.size() > limit);
    }

    public static JSONObject markRead(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> conversation = member(request.optString("conversationId"), userId);
        MemoryStore.merge("chat_conversations/" + conversation.get("conversationId"), Map.of("unread_" + userId, 0L));
        return new JSONObject().put("conversationId", conversation.get("conversationId")).put("unreadCount", 0);
    }

    public static JSONObject sendMessage(JSONObject request) throws Exception {
        String text = request.optString("message").trim();
        if (text.isEmpty()) throw new FunctionError(400, "INVALID_ARGUMENT", "Type a message.");
        return send(request, text, new LinkedHashMap<>());
    }

    /** A file (base64Data, at most 10 MB) with an optional message. */
    public static JSONObject sendAttachment(JSONObject request) throws Exception {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(request.optString("base64Data").replaceAll("\\s", ""));
        } catch (IllegalArgumentException error) {
            throw new FunctionError(400, "INVALID_ARGUMENT", "The attachment could not be read.");
        }
        if (bytes.length == 0 || bytes.length > 10 * 1024 * 1024) throw new FunctionError(400, "INVALID_ARGUMENT", "Attachments must be 1 byte to 10 MB.");
        String attachmentId = WalletAccounts.randomId(20);
        MemoryStore.set("chat_attachments/" + attachmentId, Map.of("mimeType", request.optString("mimeType"), "base64Data",
                Base64.getEncoder().encodeToString(bytes)));
        Map<String, Object> attachment = new LinkedHashMap<>();
        attachment.put("attachmentUrl", "chat_attachments/" + attachmentId);
        attachment.put("attachmentName", request.optString("fileName", "attachment"));
        attachment.put("attachmentMimeType", request.optString("mimeType", "application/octet-stream"));
        attachment.put("attachmentSizeBytes", (long) bytes.length);
        return send(request, request.optString("message").trim(), attachment);
    }

    /** Deletes the user's own messages among messageIds. */
    public static JSONObject deleteMessages(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> conversation = member(request.optString("conversationId"), userId);
        String collection = "chat_conversations/" + conversation.get("conversationId") + "/messages/";
        JSONArray ids = request.optJSONArray("messageIds");
        JSONArray deleted = new JSONArray();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            Map<String, Object> message = MemoryStore.get(collection + ids.optString(i).trim());
            if (message != null && userId.equals(message.get("senderId"))) {
                MemoryStore.delete(collection + ids.optString(i).trim());
                deleted.put(ids.optString(i).trim());
            }
        }
        if (deleted.length() == 0) throw new FunctionError(404, "NOT_FOUND", "You can only delete your own messages.");
        return new JSONObject().put("deletedIds", deleted);
    }

    private static JSONObject send(JSONObject request, String text, Map<String, Object> message) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String conversationId = request.optString("conversationId").trim();
        if (conversationId.isEmpty()) {
            JSONArray numbers = request.optJSONArray("recipientNumbers");
            String number = numbers == null ? "" : numbers.optString(0).trim();
            String peerId = number.isEmpty() ? null : WalletAccounts.findUser(number);
            if (peerId == null) throw new FunctionError(404, "NOT_FOUND", "Recipient not found");
            conversationId = conversation(userId, peerId);
        }
        Map<String, Object> conversation = member(conversationId, userId);
        long now = System.currentTimeMillis();
        message.put("messageId", WalletAccounts.randomId(20));
        message.put("conversationId", conversationId);
        message.put("senderId", userId);
        message.put("text", text);
        message.put("kind", message.containsKey("attachmentUrl") ? "ATTACHMENT" : "TEXT");
        message.put("createdAt", WalletAccounts.now());
        message.put("createdAtMs", now);
        MemoryStore.set("chat_conversations/" + conversationId + "/messages/" + message.get("messageId"), message);
        String peerId = (String) peer(conversation, userId).get("userId");
        MemoryStore.merge("chat_conversations/" + conversationId, Map.of("lastMessage", text.isEmpty() ? "📎 " + message.get("attachmentName") : text,
                "lastMessageAtMs", now, "unread_" + peerId, WalletAccounts.number(conversation.get("unread_" + peerId)).longValue() + 1));
        return new JSONObject(message);
    }

    /** The conversation of the two users, made on first use. */
    private static String conversation(String userId, String peerId) throws FunctionError {
        if (peerId.isEmpty() || peerId.equals(userId) || MemoryStore.get("all_users/" + peerId) == null) {
            throw new FunctionError(404, "NOT_FOUND", "User not found");
        }
        List<String> ids = new ArrayList<>(List.of(userId, peerId));
        ids.sort(null);
        String conversationId = ids.get(0) + "_" + ids.get(1);
        if (MemoryStore.get("chat_conversations/" + conversationId) == null) {
            MemoryStore.set("chat_conversations/" + conversationId, Map.of("participantIds", ids, "createdAtMs", System.currentTimeMillis(),
                    "lastMessageAtMs", 0L));
        }
        return conversationId;
    }

    private static Map<String, Object> member(String conversationId, String userId) throws FunctionError {
        Map<String, Object> conversation = conversationId.trim().isEmpty() ? null : MemoryStore.get("chat_conversations/" + conversationId.trim());
        if (conversation == null || !((List<?>) conversation.get("participantIds")).contains(userId)) {
            throw new FunctionError(404, "NOT_FOUND", "Conversation not found.");
        }
        conversation.put("conversationId", conversationId.trim());
        return conversation;
    }

    private static JSONObject peer(Map<String, Object> conversation, String userId) throws Exception {
        String peerId = "";
        for (Object id : (List<?>) conversation.get("participantIds")) if (!userId.equals(id)) peerId = (String) id;
        Map<String, Object> peer = MemoryStore.get("all_users/" + peerId);
        return new JSONObject().put("userId", peerId).put("name", WalletAccounts.text(peer, "name", ""))
                .put("image", WalletAccounts.text(peer, "image", "")).put("titi4tatiNumber", WalletAccounts.text(peer, "titi4tatiNumber", ""));
    }
}
