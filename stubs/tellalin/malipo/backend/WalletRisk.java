// Stand-in for the admin risk Cloud Functions (risk alerts, manual reviews, risk profiles, account limits, audit trail).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * Monitor-only: the risk functions watch the recorded movements (users_transactions_history) and
 * move no money. A movement of at least riskAlertAmount (wallet_controls/global) or of an account
 * whose risk profile (risk_profiles/<userId>) is HIGH or CRITICAL raises risk_alerts/<alertId>
 * (OPEN, ACKNOWLEDGED, RESOLVED or DISMISSED); one made after its account's profile asked for manual
 * review waits in risk_manual_reviews/<reviewId> (PENDING, APPROVED or REJECTED). Both ids are
 * <transactionId>-OUT or -IN. Account limits are kept with the user's controls and enforced by
 * the wallet functions. Every admin change is appended to admin_audit_log/<auditId>.
 */
public final class WalletRisk {
    static final long ALERT_AMOUNT = 1_000_000L;
    static final ZoneId ZONE = ZoneId.of("Africa/Dar_es_Salaam");

    private WalletRisk() {
    }

    public static JSONObject listRiskAlerts(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        scan();
        return WalletAccounts.page(WalletMerchantAccounts.withStatus(request, "risk_alerts", "alertId"), request, "alertId");
    }

    /** status ACKNOWLEDGED, RESOLVED or DISMISSED; a resolved or dismissed alert stays so. */
    public static JSONObject resolveRiskAlert(JSONObject request) throws Exception {
        String adminId = WalletAccounts.adminUser(request);
        String status = request.optString("status", "RESOLVED").trim().toUpperCase(Locale.US);
        if (!List.of("ACKNOWLEDGED", "RESOLVED", "DISMISSED").contains(status)) throw new FunctionError(400, "INVALID_ARGUMENT", "Unknown alert status.");
        return decide(adminId, request, "risk_alerts/", request.optString("alertId"), status, "RISK_ALERT_" + status);
    }

    public static JSONObject listManualReviews(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        scan();
        return WalletAccounts.page(WalletMerchantAccounts.withStatus(request, "risk_manual_reviews", "reviewId"), request, "reviewId");
    }

    /** action APPROVE or REJECT of a PENDING review. */
    public static JSONObject reviewTransaction(JSONObject request) throws Exception {
        String adminId = WalletAccounts.adminUser(request);
        String action = request.optString("action").trim().toUpperCase(Locale.US);
        if (!action.equals("APPROVE") && !action.equals("REJECT")) throw new FunctionError(400, "INVALID_ARGUMENT", "Choose APPROVE or REJECT.");
        return decide(adminId, request, "risk_manual_reviews/", request.optString("reviewId"), action + "D", "TRANSACTION_REVIEW_" + action + "D");
    }

    /** The account (user id, wallet number, phone, email or merchant id) with its risk profile, limits, alerts and reviews. */
    public static JSONObject lookupRiskSubject(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        scan();
        return subject(subjectId(request.optString("query", request.optString("subjectId"))));
    }

    public static JSONObject updateRiskProfile(JSONObject request) throws Exception {
        String adminId = WalletAccounts.adminUser(request);
        String userId = subjectId(request.optString("subjectId"));
        String level = request.optString("riskLevel", "LOW").trim().toUpperCase(Locale.US);
        if (!List.of("LOW", "MEDIUM", "HIGH", "CRITICAL").contains(level)) throw new FunctionError(400, "INVALID_ARGUMENT", "Unknown risk level.");
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("userId", userId);
        profile.put("riskLevel", level);
        profile.put("riskStatus", request.optString("riskStatus", "NORMAL").trim().toUpperCase(Locale.US));
        profile.put("manualReviewRequired", request.optBoolean("manualReviewRequired", false));
        profile.put("riskNotes", request.optString("riskNotes").trim());
        profile.put("updatedByUserId", adminId);
        profile.put("updatedAt", WalletAccounts.now());
        profile.put("updatedAtMs", System.currentTimeMillis());
        MemoryStore.set("risk_profiles/" + userId, profile);
        audit(adminId, "RISK_PROFILE_UPDATED", userId, request.optString("reason"), profile);
        return subject(userId);
    }

    /** Per-transaction (transfer and withdrawal), daily and monthly maximums of outgoing money; 0 is none. */
    public static JSONObject setAccountLimits(JSONObject request) throws Exception {
        String adminId = WalletAccounts.adminUser(request);
        String userId = subjectId(request.optString("subjectId"));
        Map<String, Object> limits = new LinkedHashMap<>();
        for (String key : new String[]{"perTransactionMax", "dailyAmountMax", "monthlyAmountMax", "dailyCountMax", "monthlyCountMax"}) {
            limits.put(key, Math.max(0, request.optLong(key, 0)));
        }
        Map<String, Object> controls = new LinkedHashMap<>(limits);
        controls.put("transferMaximumAmountOverride", limits.get("perTransactionMax"));
        controls.put("withdrawalMaximumAmountOverride", limits.get("perTransactionMax"));
        MemoryStore.merge("wallet_user_controls/" + userId, controls);
        audit(adminId, "ACCOUNT_LIMITS_SET", userId, request.optString("reason"), limits);
        return subject(userId);
    }

    public static JSONObject getAuditTrail(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        String target = request.optString("targetId").trim();
        List<Map<String, Object>> rows = WalletAccounts.rows("admin_audit_log", "auditId");
        rows.removeIf(row -> !target.isEmpty() && !target.equals(row.get("targetId")));
        return WalletAccounts.page(rows, request, "auditId");
    }

    /** Refuses an outgoing amount beyond the daily or monthly limits an admin set for the account (East Africa days). */
    static void checkAccountLimits(long amount, String userId) throws Exception {
        Map<String, Object> limits = MemoryStore.get("wallet_user_controls/" + userId);
        if (limits == null) return;
        LocalDate today = LocalDate.now(ZONE);
        long dayStart = today.atStartOfDay(ZONE).toInstant().toEpochMilli();
        long monthStart = today.withDayOfMonth(1).atStartOfDay(ZONE).toInstant().toEpochMilli();
        long[] totals = {amount, 1, amount, 1};
        for (Map<String, Object> entry : WalletMobileMoney.mine("users_transactions_history", "id", userId)) {
            long at = WalletAccounts.number(entry.get("createdAtMs")).longValue();
            if (!"out".equals(entry.get("transactionType")) || at < monthStart) continue;
            long value = WalletAccounts.number(entry.get("difference")).abs().longValue();
            totals[2] += value;
            totals[3]++;
            if (at >= dayStart) {
                totals[0] += value;
                totals[1]++;
            }
        }
        String[] keys = {"dailyAmountMax", "dailyCountMax", "monthlyAmountMax", "monthlyCountMax"};
        for (int i = 0; i < keys.length; i++) {
            long max = WalletAccounts.number(limits.get(keys[i])).longValue();
            if (max > 0 && totals[i] > max) {
                throw new FunctionError(403, "LIMIT_EXCEEDED", "This exceeds your " + (i < 2 ? "daily" : "monthly") + " account limit.");
            }
        }
    }

    /** Writes the alerts and reviews that the recorded movements call for, each once. */
    private static void scan() {
        long threshold = WalletAccounts.number(WalletMobileMoney.controls().getOrDefault("riskAlertAmount", ALERT_AMOUNT)).longValue();
        for (Map<String, Object> entry : WalletAccounts.rows("users_transactions_history", "id")) {
            String userId = WalletAccounts.text(entry, "userId", "");
            String id = WalletAccounts.text(entry, "transactionId", (String) entry.get("id")) + ("out".equals(entry.get("transactionType")) ? "-OUT" : "-IN");
            long value = WalletAccounts.number(entry.get("difference")).abs().longValue();
            long at = WalletAccounts.number(entry.get("createdAtMs")).longValue();
            Map<String, Object> profile = MemoryStore.get("risk_profiles/" + userId);
            boolean watched = profile != null && at >= WalletAccounts.number(profile.get("updatedAtMs")).longValue();
            String reason = value >= threshold ? "LARGE_AMOUNT"
                    : watched && List.of("HIGH", "CRITICAL").contains(profile.get("riskLevel")) ? "HIGH_RISK_ACCOUNT" : null;
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("userId", userId);
            fields.put("transactionId", WalletAccounts.text(entry, "transactionId", ""));
            fields.put("title", WalletAccounts.text(entry, "title", WalletAccounts.text(entry, "source", "")));
            fields.put("amount", value);
            fields.put("direction", "out".equals(entry.get("transactionType")) ? "OUT" : "IN");
            fields.put("createdAtMs", at);
            if (reason != null && MemoryStore.get("risk_alerts/" + id) == null) {
                Map<String, Object> alert = new LinkedHashMap<>(fields);
                alert.put("reason", reason);
                alert.put("status", "OPEN");
                MemoryStore.set("risk_alerts/" + id, alert);
            }
            if (watched && Boolean.TRUE.equals(profile.get("manualReviewRequired")) && MemoryStore.get("risk_manual_reviews/" + id) == null) {
                fields.put("status", "PENDING");
                MemoryStore.set("risk_manual_reviews/" + id, fields);
            }
        }
    }

    private static JSONObject decide(String adminId, JSONObject request, String collection, String id, String status, String action) throws Exception {
        Map<String, Object> record = id.trim().isEmpty() || id.contains("/") ? null : MemoryStore.get(collection + id.trim());
        if (record == null) throw new FunctionError(404, "NOT_FOUND", "Record not found.");
        if (!List.of("OPEN", "ACKNOWLEDGED", "PENDING").contains(record.get("status"))) {
            throw new FunctionError(409, "FAILED_PRECONDITION", "This record is already " + record.get("status") + ".");
        }
        Map<String, Object> fields = Map.of("status", status, "adminNotes", request.optString("adminNotes").trim(),
                "reviewedByUserId", adminId, "reviewedAt", WalletAccounts.now());
        MemoryStore.merge(collection + id.trim(), fields);
        record.putAll(fields);
        audit(adminId, action, id.trim(), request.optString("reason"), fields);
        return new JSONObject(record).put(collection.startsWith("risk_alerts") ? "alertId" : "reviewId", id.trim());
    }

    private static JSONObject subject(String userId) throws Exception {
        Map<String, Object> profile = MemoryStore.get("risk_profiles/" + userId);
        JSONArray alerts = new JSONArray();
        for (Map<String, Object> alert : WalletMobileMoney.mine("risk_alerts", "alertId", userId)) alerts.put(new JSONObject(alert));
        JSONArray reviews = new JSONArray();
        for (Map<String, Object> review : WalletMobileMoney.mine("risk_manual_reviews", "reviewId", userId)) reviews.put(new JSONObject(review));
        return WalletAdmin.user(userId).put("riskProfile", new JSONObject(profile == null ? Map.of("riskLevel", "LOW", "riskStatus", "NORMAL") : profile))
                .put("riskAlerts", alerts).put("manualReviews", reviews);
    }

    /** The user of a user id, wallet number, phone number, email or merchant id. */
    private static String subjectId(String query) throws FunctionError {
        String value = query.trim();
        if (!value.isEmpty() && !value.contains("/") && MemoryStore.get("all_users/" + value) != null) return value;
        for (Map<String, Object> merchant : WalletAccounts.rows("merchants", "userId")) {
            if (!value.isEmpty() && value.equalsIgnoreCase(WalletAccounts.text(merchant, "merchantId", ""))) return (String) merchant.get("userId");
        }
        String userId = value.isEmpty() ? null : WalletAccounts.findUser(value);
        if (userId == null) throw new FunctionError(404, "NOT_FOUND", "User not found");
        return userId;
    }

    /** Appends an admin's change to the audit trail; entries are never changed. */
    static void audit(String adminId, String action, String targetId, String reason, Map<String, Object> details) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("auditId", "AU" + WalletAccounts.randomDigits(14));
        entry.put("action", action);
        entry.put("targetId", targetId);
        entry.put("adminUserId", adminId);
        entry.put("adminName", WalletAccounts.text(MemoryStore.get("all_users/" + adminId), "name", ""));
        entry.put("reason", reason.trim());
        entry.put("details", new LinkedHashMap<>(details));
        entry.put("createdAt", WalletAccounts.now());
        entry.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("admin_audit_log/" + entry.get("auditId"), entry);
    }
}
