// Stand-in for the dispute Cloud Functions (a customer opens a case, the merchant answers, an admin decides).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * A case is disputes/<disputeId> about a payment the customer made: a merchant payment
 * (merchant_payments/<paymentId>, whose merchant then sees the case) or another movement of the
 * customer's history (its transactionId). Status OPEN, UNDER_REVIEW, RESOLVED or REJECTED.
 */
public final class WalletDisputes {
    static final List<String> CATEGORIES = Arrays.asList("PAYMENT_NOT_RECEIVED", "WRONG_AMOUNT", "DUPLICATE_CHARGE",
            "ITEM_NOT_DELIVERED", "UNAUTHORIZED", "OTHER");

    private WalletDisputes() {
    }

    public static JSONObject createDispute(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String paymentId = request.optString("paymentId").trim();
        String description = request.optString("description").trim();
        String category = request.optString("category", "OTHER").trim().toUpperCase(Locale.US);
        if (!CATEGORIES.contains(category) || description.isEmpty()) {
            throw new FunctionError(400, "INVALID_ARGUMENT", "Choose a category and describe the problem.");
        }
        Map<String, Object> user = MemoryStore.get("all_users/" + userId);
        Map<String, Object> dispute = new LinkedHashMap<>();
        Map<String, Object> payment = paymentId.isEmpty() ? null : MemoryStore.get("merchant_payments/" + paymentId);
        if (payment != null && userId.equals(payment.get("payerUserId"))) {
            dispute.put("merchantUserId", payment.get("merchantUserId"));
            dispute.put("merchantName", payment.get("merchantName"));
            dispute.put("amount", WalletAccounts.number(payment.get("amount")).longValue());
        } else {
            Map<String, Object> entry = entry(userId, paymentId);
            dispute.put("merchantName", WalletAccounts.text(entry, "counterpartyName", ""));
            dispute.put("amount", WalletAccounts.number(entry.get("difference")).longValue());
        }
        for (Map<String, Object> other : WalletAccounts.rows("disputes", "disputeId")) {
            if (userId.equals(other.get("openedByUserId")) && paymentId.equals(other.get("paymentId"))
                    && !"RESOLVED".equals(other.get("status")) && !"REJECTED".equals(other.get("status"))) {
                throw new FunctionError(409, "ALREADY_EXISTS", "A dispute for this payment is already open.");
            }
        }
        String disputeId = "DSP" + WalletAccounts.randomDigits(12);
        dispute.put("disputeId", disputeId);
        dispute.put("referenceId", paymentId);
        dispute.put("paymentId", paymentId);
        dispute.put("category", category);
        dispute.put("description", description);
        dispute.put("status", "OPEN");
        dispute.put("openedByUserId", userId);
        dispute.put("openedByName", WalletAccounts.text(user, "name", ""));
        dispute.put("openedByNumber", WalletAccounts.text(user, "titi4tatiNumber", ""));
        dispute.put("createdAt", WalletAccounts.now());
        dispute.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("disputes/" + disputeId, dispute);
        if (dispute.get("merchantUserId") != null) {
            WalletAccounts.notify((String) dispute.get("merchantUserId"), "DISPUTE", "New dispute",
                    "A customer opened a dispute about payment " + paymentId + ".", "DISPUTE", disputeId);
        }
        return new JSONObject().put("dispute", new JSONObject(dispute));
    }

    public static JSONObject listUserDisputes(JSONObject request) throws Exception {
        return list(request, "openedByUserId", WalletAccounts.sessionUser(request));
    }

    public static JSONObject listMerchantDisputes(JSONObject request) throws Exception {
        return list(request, "merchantUserId", WalletAccounts.sessionUser(request));
    }

    /** The merchant's answer is recorded on the case and told to the customer. */
    public static JSONObject respondToDispute(JSONObject request) throws Exception {
        String merchantId = WalletAccounts.sessionUser(request);
        Map<String, Object> dispute = dispute(request);
        String response = request.optString("response").trim();
        if (!merchantId.equals(dispute.get("merchantUserId"))) throw new FunctionError(404, "NOT_FOUND", "Dispute not found.");
        if (response.isEmpty()) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter your response.");
        return update(dispute, Map.of("merchantResponse", response, "merchantRespondedAt", WalletAccounts.now()),
                "The merchant responded to your dispute.");
    }

    /** Every case (or those of "status"), with a count per status. */
    public static JSONObject adminListDisputes(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        String status = request.optString("status", "ALL");
        List<Map<String, Object>> rows = WalletAccounts.rows("disputes", "disputeId");
        JSONObject summary = new JSONObject();
        for (Map<String, Object> row : rows) summary.put((String) row.get("status"), summary.optInt((String) row.get("status")) + 1);
        rows.removeIf(row -> !"ALL".equals(status) && !status.equals(row.get("status")));
        request.put("limit", 100);
        return WalletAccounts.page(rows, request, "disputeId").put("summary", summary);
    }

    /** UNDER_REVIEW, RESOLVE or REJECT; the last two need the resolution text. */
    public static JSONObject adminUpdateDispute(JSONObject request) throws Exception {
        String adminId = WalletAccounts.adminUser(request);
        Map<String, Object> dispute = dispute(request);
        String action = request.optString("action").trim();
        String resolution = request.optString("resolution").trim();
        String status = action.contains("RESOLVE") ? "RESOLVED" : action.contains("REJECT") ? "REJECTED"
                : action.contains("REVIEW") ? "UNDER_REVIEW" : null;
        if (status == null) throw new FunctionError(400, "INVALID_ARGUMENT", "Unknown case action.");
        if (!status.equals("UNDER_REVIEW") && resolution.isEmpty()) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the resolution.");
        return update(dispute, Map.of("status", status, "adminNotes", request.optString("adminNotes").trim(), "resolution", resolution,
                "reviewedByUserId", adminId, "updatedAt", WalletAccounts.now()),
                "Your dispute is now " + status.toLowerCase(Locale.US).replace('_', ' ') + ".");
    }

    private static JSONObject list(JSONObject request, String key, String userId) throws Exception {
        List<Map<String, Object>> rows = WalletAccounts.rows("disputes", "disputeId");
        rows.removeIf(row -> !userId.equals(row.get(key)));
        return WalletAccounts.page(rows, request, "disputeId");
    }

    private static JSONObject update(Map<String, Object> dispute, Map<String, Object> fields, String message) throws Exception {
        MemoryStore.merge("disputes/" + dispute.get("disputeId"), fields);
        dispute.putAll(fields);
        WalletAccounts.notify((String) dispute.get("openedByUserId"), "DISPUTE", "Dispute update", message, "DISPUTE",
                (String) dispute.get("disputeId"));
        return new JSONObject().put("dispute", new JSONObject(dispute));
    }

    private static Map<String, Object> dispute(JSONObject request) throws FunctionError {
        String disputeId = request.optString("disputeId").trim();
        Map<String, Object> dispute = disputeId.isEmpty() ? null : MemoryStore.get("disputes/" + disputeId);
        if (dispute == null) throw new FunctionError(404, "NOT_FOUND", "Dispute not found.");
        return dispute;
    }

    /** The user's own history entry of this transaction; none is not found. */
    private static Map<String, Object> entry(String userId, String transactionId) throws FunctionError {
        for (Map<String, Object> entry : WalletAccounts.rows("users_transactions_history", "id")) {
            if (!transactionId.isEmpty() && userId.equals(entry.get("userId")) && transactionId.equals(entry.get("transactionId"))) return entry;
        }
        throw new FunctionError(404, "NOT_FOUND", "No payment of yours has this Payment ID.");
    }
}
