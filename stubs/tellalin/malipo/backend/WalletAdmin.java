// Stand-in for the admin Cloud Functions of the wallet (operation controls, user controls, direct notifications).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * The global controls are wallet_controls/global (read by the deposit, withdrawal and merchant
 * functions), a user's own blocks and overrides wallet_user_controls/<userId>, and the messages an
 * admin sent admin_direct_notifications/<id>. Changes need the admin's wallet PIN.
 */
public final class WalletAdmin {
    private WalletAdmin() {
    }

    public static JSONObject getWalletControls(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        return new JSONObject().put("controls", new JSONObject(WalletMobileMoney.controls()));
    }

    /** Every field of the request but the session and the PIN becomes a control. */
    public static JSONObject updateWalletControls(JSONObject request) throws Exception {
        String adminId = WalletAccounts.adminUser(request);
        WalletTransfers.checkPin(adminId, request.optString("adminWalletPin"));
        MemoryStore.merge("wallet_controls/global", fields(request));
        return getWalletControls(request);
    }

    /** The account found by wallet number, phone number or email, with its controls and limits. */
    public static JSONObject lookupUser(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        String query = request.optString("query").trim();
        String userId = query.isEmpty() ? null : WalletAccounts.findUser(query);
        if (userId == null) throw new FunctionError(404, "NOT_FOUND", "User not found");
        return user(userId);
    }

    public static JSONObject updateUserControls(JSONObject request) throws Exception {
        String adminId = WalletAccounts.adminUser(request);
        WalletTransfers.checkPin(adminId, request.optString("adminWalletPin"));
        String userId = request.optString("targetUserId").trim();
        if (userId.isEmpty() || MemoryStore.get("all_users/" + userId) == null) throw new FunctionError(404, "NOT_FOUND", "User not found");
        Map<String, Object> fields = fields(request);
        fields.remove("targetUserId");
        fields.remove("requestId");
        MemoryStore.merge("wallet_user_controls/" + userId, fields);
        MemoryStore.merge("all_users/" + userId, Map.of("accountStatus", Boolean.TRUE.equals(fields.get("walletLocked")) ? "LOCKED" : "ACTIVE"));
        return user(userId);
    }

    /** To one account (recipientNumber) or, with allUsers, to every account. */
    public static JSONObject sendDirectNotification(JSONObject request) throws Exception {
        String adminId = WalletAccounts.adminUser(request);
        String message = request.optString("message").trim();
        boolean allUsers = request.optBoolean("allUsers", false);
        String number = request.optString("recipientNumber").trim();
        String recipientId = allUsers || number.isEmpty() ? null : WalletAccounts.findUser(number);
        if (message.isEmpty()) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the message.");
        if (!allUsers && recipientId == null) throw new FunctionError(404, "NOT_FOUND", "Recipient not found");
        List<String> recipients = allUsers ? MemoryStore.documentIds("all_users") : List.of(recipientId);
        String id = WalletAccounts.randomId(20);
        for (String userId : recipients) WalletAccounts.notify(userId, "ADMIN", "Message from the wallet team", message, "ADMIN_MESSAGE", id);
        Map<String, Object> sent = new LinkedHashMap<>();
        sent.put("notificationId", id);
        sent.put("message", message);
        sent.put("allUsers", allUsers);
        sent.put("recipientNumber", allUsers ? "" : number);
        sent.put("recipientCount", recipients.size());
        sent.put("sentByUserId", adminId);
        sent.put("createdAt", WalletAccounts.now());
        sent.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("admin_direct_notifications/" + id, sent);
        return new JSONObject(sent);
    }

    public static JSONObject listDirectNotifications(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        return WalletAccounts.page(WalletAccounts.rows("admin_direct_notifications", "notificationId"), request, "notificationId");
    }

    private static JSONObject user(String userId) throws Exception {
        JSONObject profile = WalletAccounts.profile(userId);
        profile.put("accountStatus", WalletAccounts.text(MemoryStore.get("all_users/" + userId), "accountStatus", "ACTIVE"));
        Map<String, Object> controls = MemoryStore.get("wallet_user_controls/" + userId);
        List<Map<String, Object>> positions = WalletInvestments.positions(userId);
        JSONObject summary = WalletInvestments.summary(userId, positions);
        profile.put("investmentLockedBalance", summary.getLong("investmentLockedBalance"));
        return new JSONObject().put("profile", profile).put("controls", new JSONObject(controls == null ? Map.of() : controls))
                .put("operationLimits", WalletMobileMoney.operationControls(userId))
                .put("investments", new JSONObject().put("summary", summary).put("items", new JSONArray(positions)));
    }

    private static Map<String, Object> fields(JSONObject request) throws Exception {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Iterator<String> keys = request.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.equals("sessionToken") && !key.equals("adminWalletPin")) fields.put(key, request.get(key));
        }
        return fields;
    }
}
