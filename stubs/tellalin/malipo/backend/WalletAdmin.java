// Stand-in for the admin Cloud Functions of the wallet (operation controls, user controls, direct notifications).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.math.BigDecimal;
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
        WalletRisk.audit(adminId, "WALLET_CONTROLS_UPDATED", "global", request.optString("reason"), fields(request));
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
        WalletRisk.audit(adminId, "USER_CONTROLS_UPDATED", userId, request.optString("reason"), fields);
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

    public static JSONObject getMediaControls(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        return new JSONObject().put("globalTicker", ticker());
    }

    /** START shows the admin's ticker message (target ALL, LIVE or RECORDED) for durationSeconds; STOP ends it. */
    public static JSONObject updateMediaControls(JSONObject request) throws Exception {
        String adminId = WalletAccounts.adminUser(request);
        WalletTransfers.checkPin(adminId, request.optString("adminWalletPin"));
        Map<String, Object> ticker = new LinkedHashMap<>();
        if ("START".equals(request.optString("action"))) {
            if (request.optString("message").trim().isEmpty()) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the ticker message.");
            ticker.put("id", WalletAccounts.randomId(12));
            ticker.put("message", request.optString("message").trim());
            ticker.put("target", request.optString("target", "ALL"));
            ticker.put("speedSeconds", request.optLong("speedSeconds", 8));
            ticker.put("direction", request.optString("direction", "LTR"));
            ticker.put("endsAtMs", System.currentTimeMillis() + 1000L * Math.max(1, request.optLong("durationSeconds", 3600)));
        }
        MemoryStore.set("media_controls/global", ticker);
        return getMediaControls(request);
    }

    /** The running ticker for a screen of this kind (VIDEO, LIVE ...), for anyone. */
    public static JSONObject getMediaExperience(JSONObject request) throws Exception {
        JSONObject ticker = ticker();
        String target = ticker.optString("target", "ALL");
        boolean shown = ticker.optBoolean("active") && ("ALL".equals(target) || target.equals("LIVE") == "LIVE".equals(request.optString("kind")));
        return new JSONObject().put("ticker", shown ? ticker : new JSONObject().put("active", false));
    }

    private static JSONObject ticker() throws Exception {
        Map<String, Object> stored = MemoryStore.get("media_controls/global");
        JSONObject ticker = new JSONObject(stored == null ? Map.of() : stored);
        return ticker.put("active", ticker.optLong("endsAtMs") > System.currentTimeMillis());
    }

    /** The money the platform holds, by where it sits, from the stored documents. */
    public static JSONObject getFinancialDashboard(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        JSONObject data = new JSONObject();
        data.put("userCount", MemoryStore.documentIds("all_users").size());
        data.put("totalWalletBalance", sum("all_users", "mainBalance", null, null));
        data.put("merchantAvailableBalance", sum("merchants", "availableBalance", null, null));
        data.put("merchantPendingSettlement", sum("merchants", "pendingBalance", null, null));
        data.put("tpayFloatBalance", sum("tpay_agents", "tpayFloatBalance", null, null));
        data.put("marketplaceHeldFunds", sum("marketplace_orders", "amount", "status", List.of("PAID_HELD", "SELLER_ACCEPTED", "SHIPPED", "DELIVERED", "REFUND_REQUESTED")));
        data.put("depositsCompleted", sum("wallet_deposits", "amount", "depositStatus", List.of("COMPLETED")));
        data.put("depositsPending", sum("wallet_deposits", "amount", "depositStatus", List.of("PENDING")));
        data.put("withdrawalsCompleted", sum("wallet_withdrawals", "totalDeducted", "status", List.of("COMPLETED")));
        data.put("withdrawalsPending", sum("wallet_withdrawals", "totalDeducted", "status", List.of("PENDING")));
        data.put("merchantPaymentsCompleted", sum("merchant_payments", "amount", "paymentStatus", List.of("COMPLETED")));
        data.put("investmentsLocked", sum("investments", "principal", "status", List.of("ACTIVE")));
        return data;
    }

    /** Each account whose balance differs from the sum of its recorded movements. */
    public static JSONObject runReconciliation(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        Map<String, BigDecimal> recorded = new LinkedHashMap<>();
        for (Map<String, Object> entry : WalletAccounts.rows("users_transactions_history", "id")) {
            BigDecimal amount = entry.containsKey("amount") ? WalletAccounts.number(entry.get("amount"))
                    : WalletAccounts.number(entry.get("difference")).multiply(BigDecimal.valueOf("out".equals(entry.get("transactionType")) ? -1 : 1));
            recorded.merge(WalletAccounts.text(entry, "userId", ""), amount, BigDecimal::add);
        }
        JSONArray mismatches = new JSONArray();
        List<String> users = MemoryStore.documentIds("all_users");
        for (String userId : users) {
            BigDecimal balance = WalletAccounts.number(MemoryStore.get("all_users/" + userId).get("mainBalance"));
            BigDecimal expected = recorded.getOrDefault(userId, BigDecimal.ZERO);
            if (balance.compareTo(expected) != 0) {
                mismatches.put(new JSONObject().put("userId", userId).put("balance", WalletAccounts.plain(balance))
                        .put("recordedTotal", WalletAccounts.plain(expected)).put("difference", WalletAccounts.plain(balance.subtract(expected))));
            }
        }
        return new JSONObject().put("accountsChecked", users.size()).put("mismatchCount", mismatches.length())
                .put("mismatches", mismatches).put("checkedAt", WalletAccounts.now());
    }

    /** Merchant payments (of "status" unless ALL, of "merchantId" when given) with their totals. */
    public static JSONObject exportFinancialReport(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        String status = request.optString("status", "ALL");
        String merchantId = request.optString("merchantId").trim();
        List<Map<String, Object>> rows = WalletAccounts.rows("merchant_payments", "paymentId");
        rows.removeIf(row -> (!"ALL".equals(status) && !status.equals(row.get("paymentStatus")))
                || (!merchantId.isEmpty() && !merchantId.equals(row.get("merchantId"))));
        long gross = 0, fees = 0;
        for (Map<String, Object> row : rows) {
            gross += WalletAccounts.number(row.get("amount")).longValue();
            fees += WalletAccounts.number(row.get("fee")).longValue();
        }
        request.put("limit", Math.max(1, Math.min(5000, request.optInt("limit", 100))));
        return WalletAccounts.page(rows, request, "paymentId").put("paymentCount", rows.size()).put("grossAmount", gross)
                .put("feeAmount", fees).put("merchantNetAmount", gross - fees);
    }

    private static long sum(String collection, String field, String statusKey, List<String> statuses) {
        long total = 0;
        for (Map<String, Object> row : WalletAccounts.rows(collection, "id")) {
            if (statusKey == null || statuses.contains(row.get(statusKey))) total += WalletAccounts.number(row.get(field)).longValue();
        }
        return total;
    }

    static JSONObject user(String userId) throws Exception {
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
