// Stand-in for the T-Pay agent Cloud Functions (agent applications, float, customer cash-in and cash-out).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * An agent is tpay_agents/<userId> (its applicationId is the userId): status PENDING, ACTIVE,
 * REJECTED or SUSPENDED, agentCode, the T-Pay float (tpayFloatBalance, apart from the main wallet),
 * per-transaction and daily limits and commission percentages set by the admin. A cash-in moves float
 * to a customer's wallet; a cash-out moves the customer's wallet (amount + the agent's cash-out
 * commission as fee) to the agent's float. Each movement is tpay_transactions/<transactionId>.
 */
public final class WalletTPay {
    private WalletTPay() {
    }

    public static JSONObject getStatus(JSONObject request) throws Exception {
        Map<String, Object> agent = MemoryStore.get("tpay_agents/" + WalletAccounts.sessionUser(request));
        return agent == null ? new JSONObject().put("status", "NONE") : new JSONObject(agent);
    }

    public static JSONObject submitApplication(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> existing = MemoryStore.get("tpay_agents/" + userId);
        if (existing != null && !"REJECTED".equals(existing.get("status"))) {
            throw new FunctionError(409, "ALREADY_EXISTS", "You already applied to be a T-Pay agent.");
        }
        Map<String, Object> user = MemoryStore.get("all_users/" + userId);
        Map<String, Object> agent = new LinkedHashMap<>();
        agent.put("applicationId", userId);
        agent.put("userId", userId);
        agent.put("applicantName", WalletAccounts.text(user, "name", ""));
        agent.put("agentDisplayName", request.optString("agentDisplayName").trim());
        agent.put("idNumber", request.optString("nationalId").trim());
        agent.put("region", request.optString("region").trim());
        agent.put("district", request.optString("district").trim());
        agent.put("location", request.optString("serviceLocation").trim());
        if (agent.containsValue("")) throw new FunctionError(400, "INVALID_ARGUMENT", "Fill in every field of the application.");
        agent.put("status", "PENDING");
        agent.put("tpayFloatBalance", 0L);
        agent.put("createdAt", WalletAccounts.now());
        agent.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("tpay_agents/" + userId, agent);
        return new JSONObject(agent);
    }

    public static JSONObject adminListApplications(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        String status = request.optString("status", "ALL");
        List<Map<String, Object>> rows = WalletAccounts.rows("tpay_agents", "applicationId");
        rows.removeIf(row -> !"ALL".equals(status) && !status.equals(row.get("status")));
        request.put("limit", 100);
        return WalletAccounts.page(rows, request, "applicationId");
    }

    /** APPROVE, REJECT, UPDATE, SUSPEND or REACTIVATE, with the agent's code, limits and commissions. */
    public static JSONObject adminReviewApplication(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        String userId = request.optString("applicationId").trim();
        Map<String, Object> agent = userId.isEmpty() ? null : MemoryStore.get("tpay_agents/" + userId);
        if (agent == null) throw new FunctionError(404, "NOT_FOUND", "Application not found.");
        String action = request.optString("action").trim().toUpperCase(Locale.US);
        String status = Map.of("APPROVE", "ACTIVE", "REJECT", "REJECTED", "SUSPEND", "SUSPENDED", "REACTIVATE", "ACTIVE",
                "UPDATE", String.valueOf(agent.get("status"))).get(action);
        if (status == null) throw new FunctionError(400, "INVALID_ARGUMENT", "Unknown action.");
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("status", status);
        fields.put("notes", request.optString("notes").trim());
        if (!action.equals("REJECT") && !action.equals("SUSPEND")) {
            String code = request.optString("agentCode").trim();
            fields.put("agentCode", code.isEmpty() ? WalletAccounts.text(agent, "agentCode", "TP" + WalletAccounts.randomDigits(6)) : code);
            String name = request.optString("agentDisplayName").trim();
            if (!name.isEmpty()) fields.put("agentDisplayName", name);
            for (String key : new String[]{"cashInMinTxn", "cashInMaxTxn", "cashInDailyLimit", "cashInDailyCountLimit", "cashOutMinTxn",
                    "cashOutMaxTxn", "cashOutDailyLimit", "cashOutDailyCountLimit", "cashInCommissionPercent", "cashOutCommissionPercent"}) {
                if (request.has(key)) fields.put(key, request.get(key));
            }
        }
        MemoryStore.merge("tpay_agents/" + userId, fields);
        WalletAccounts.notify(userId, "TPAY", "T-Pay agent " + status.toLowerCase(Locale.US), "Your T-Pay agent account is "
                + status.toLowerCase(Locale.US) + ".", "TPAY_AGENT", userId);
        agent.putAll(fields);
        return new JSONObject(agent);
    }

    /** TO_FLOAT moves the agent's main wallet to the float, TO_MAIN the float back. */
    public static JSONObject moveFloat(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> agent = approved(userId);
        WalletTransfers.checkPin(userId, request.optString("pin"));
        Map<String, Object> same = same(userId, request);
        if (same != null) return new JSONObject(same);
        long amount = WalletAccounts.number(request.opt("amount")).longValue();
        boolean toFloat = "TO_FLOAT".equals(request.optString("direction"));
        if (amount <= 0) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the amount.");
        String transactionId = "TP" + WalletAccounts.randomDigits(14);
        if (toFloat) {
            WalletTransfers.post(userId, -amount, transactionId, "T-Pay float", "Main wallet to T-Pay float", Map.of());
            adjustFloat(userId, amount);
        } else {
            adjustFloat(userId, -amount);
            WalletTransfers.post(userId, amount, transactionId, "T-Pay float", "T-Pay float to main wallet", Map.of());
        }
        return record(transactionId, toFloat ? "FLOAT_IN" : "FLOAT_OUT", userId, null, amount, 0, request, agent);
    }

    /** The agent checks the customer before a cash-in. */
    public static JSONObject previewCashIn(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> agent = approved(userId);
        long amount = WalletAccounts.number(request.opt("amount")).longValue();
        String customerId = customer(request.optString("customerNumber"), userId);
        checkLimits(agent, "cashIn", "CASH_IN", amount);
        Map<String, Object> customer = MemoryStore.get("all_users/" + customerId);
        return new JSONObject().put("customerName", WalletAccounts.text(customer, "name", ""))
                .put("customerNumber", WalletAccounts.text(customer, "titi4tatiNumber", "")).put("amount", amount)
                .put("fee", 0L).put("totalCustomerCharge", amount);
    }

    /** The agent's float pays the customer's wallet for the cash the agent received. */
    public static JSONObject cashIn(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> agent = approved(userId);
        WalletTransfers.checkPin(userId, request.optString("pin"));
        Map<String, Object> same = same(userId, request);
        if (same != null) return new JSONObject(same);
        long amount = WalletAccounts.number(request.opt("amount")).longValue();
        String customerId = customer(request.optString("customerNumber"), userId);
        checkLimits(agent, "cashIn", "CASH_IN", amount);
        String transactionId = "TP" + WalletAccounts.randomDigits(14);
        adjustFloat(userId, -amount);
        WalletTransfers.post(customerId, amount, transactionId, "T-Pay cash-in", "Cash-in at agent " + agent.get("agentCode"),
                Map.of("name", agent.get("agentDisplayName"), "titi4tatiNumber", agent.get("agentCode")));
        WalletAccounts.notify(customerId, "TPAY", "Cash-in received", "TZS " + amount + " from T-Pay agent " + agent.get("agentDisplayName") + ".",
                "TPAY", transactionId);
        return record(transactionId, "CASH_IN", userId, customerId, amount, 0, request, agent);
    }

    /** The customer checks the agent and the fee before a cash-out. */
    public static JSONObject previewCashOut(JSONObject request) throws Exception {
        String customerId = WalletAccounts.sessionUser(request);
        Map<String, Object> agent = agentByCode(request.optString("agentIdentifier"), customerId);
        long amount = WalletAccounts.number(request.opt("amount")).longValue();
        checkLimits(agent, "cashOut", "CASH_OUT", amount);
        long fee = cashOutFee(agent, amount);
        return new JSONObject().put("agentCode", agent.get("agentCode")).put("agentDisplayName", agent.get("agentDisplayName"))
                .put("amount", amount).put("fee", fee).put("totalCustomerCharge", amount + fee)
                .put("agentToAgent", MemoryStore.get("tpay_agents/" + customerId) != null);
    }

    /** The customer's wallet pays amount + fee into the agent's float; the agent hands out the cash. */
    public static JSONObject requestCashOut(JSONObject request) throws Exception {
        String customerId = WalletAccounts.sessionUser(request);
        Map<String, Object> agent = agentByCode(request.optString("agentIdentifier"), customerId);
        WalletTransfers.checkPin(customerId, request.optString("pin"));
        Map<String, Object> same = same(customerId, request);
        if (same != null) return new JSONObject(same);
        long amount = WalletAccounts.number(request.opt("amount")).longValue();
        checkLimits(agent, "cashOut", "CASH_OUT", amount);
        long fee = cashOutFee(agent, amount);
        String agentId = (String) agent.get("userId");
        String transactionId = "TP" + WalletAccounts.randomDigits(14);
        String balanceAfter = WalletTransfers.post(customerId, -(amount + fee), transactionId, "T-Pay cash-out",
                "Cash-out at agent " + agent.get("agentCode"), Map.of("name", agent.get("agentDisplayName"), "titi4tatiNumber", agent.get("agentCode")));
        adjustFloat(agentId, amount + fee);
        WalletAccounts.notify(agentId, "TPAY", "Cash-out to pay", "Give TZS " + amount + " cash to "
                + WalletAccounts.text(MemoryStore.get("all_users/" + customerId), "name", "the customer") + ".", "TPAY", transactionId);
        return record(transactionId, "CASH_OUT", agentId, customerId, amount, fee, request, agent).put("balanceAfter", balanceAfter);
    }

    /** The agent's movements, newest first, ten a page after cursorTransactionId, with both balances and the float moves. */
    public static JSONObject getTransactions(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        List<Map<String, Object>> rows = WalletAccounts.rows("tpay_transactions", "transactionId");
        rows.removeIf(row -> !userId.equals(row.get("agentUserId")));
        request.put("cursor", request.optString("cursorTransactionId"));
        JSONObject data = WalletAccounts.page(rows, request, "transactionId");
        JSONArray floatTransfers = new JSONArray();
        for (Map<String, Object> row : rows) {
            if (String.valueOf(row.get("type")).startsWith("FLOAT_")) {
                floatTransfers.put(new JSONObject(row).put("direction", "FLOAT_IN".equals(row.get("type")) ? "TO_FLOAT" : "TO_MAIN"));
            }
        }
        Map<String, Object> agent = MemoryStore.get("tpay_agents/" + userId);
        data.put("mainBalance", WalletAccounts.number(MemoryStore.get("all_users/" + userId).get("mainBalance")).longValue())
                .put("tpayFloatBalance", agent == null ? 0L : WalletAccounts.number(agent.get("tpayFloatBalance")).longValue())
                .put("floatTransfers", floatTransfers);
        return data.put("nextCursorTransactionId", data.getString("nextCursor"));
    }

    /** The customer's own cash-outs at agents. */
    public static JSONObject listRecentCashOuts(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        List<Map<String, Object>> rows = WalletAccounts.rows("tpay_transactions", "transactionId");
        rows.removeIf(row -> !userId.equals(row.get("customerUserId")) || !"CASH_OUT".equals(row.get("type")));
        return WalletAccounts.page(rows, request, "transactionId");
    }

    private static Map<String, Object> approved(String userId) throws FunctionError {
        Map<String, Object> agent = MemoryStore.get("tpay_agents/" + userId);
        if (agent == null || !"ACTIVE".equals(agent.get("status"))) {
            throw new FunctionError(403, "PERMISSION_DENIED", "Your T-Pay agent account is not active.");
        }
        return agent;
    }

    private static Map<String, Object> agentByCode(String code, String customerId) throws FunctionError {
        for (Map<String, Object> agent : WalletAccounts.rows("tpay_agents", "applicationId")) {
            if (!code.trim().isEmpty() && code.trim().equalsIgnoreCase(WalletAccounts.text(agent, "agentCode", ""))
                    && "ACTIVE".equals(agent.get("status"))) {
                if (customerId.equals(agent.get("userId"))) throw new FunctionError(400, "INVALID_ARGUMENT", "You cannot cash out at your own agent code.");
                return agent;
            }
        }
        throw new FunctionError(404, "NOT_FOUND", "T-Pay agent not found.");
    }

    private static String customer(String number, String agentId) throws FunctionError {
        String customerId = number.trim().isEmpty() ? null : WalletAccounts.findUser(number.trim());
        if (customerId == null) throw new FunctionError(404, "NOT_FOUND", "Customer wallet not found.");
        if (customerId.equals(agentId)) throw new FunctionError(400, "INVALID_ARGUMENT", "Use MAIN → FLOAT for your own wallet.");
        return customerId;
    }

    /** The agent's limits of cashIn or cashOut: per transaction, and today's total and count. */
    private static void checkLimits(Map<String, Object> agent, String prefix, String type, long amount) throws FunctionError {
        long minimum = Math.max(1, WalletAccounts.number(agent.get(prefix + "MinTxn")).longValue());
        long maximum = WalletAccounts.number(agent.get(prefix + "MaxTxn")).longValue();
        if (amount < minimum || (maximum > 0 && amount > maximum)) {
            throw new FunctionError(400, "INVALID_ARGUMENT", "Amount must be from TZS " + minimum + (maximum > 0 ? " to TZS " + maximum : "") + ".");
        }
        long dayStart = System.currentTimeMillis() / 86_400_000L * 86_400_000L;
        long total = amount;
        long count = 1;
        for (Map<String, Object> row : WalletAccounts.rows("tpay_transactions", "transactionId")) {
            if (agent.get("userId").equals(row.get("agentUserId")) && type.equals(row.get("type"))
                    && WalletAccounts.number(row.get("createdAtMs")).longValue() >= dayStart) {
                total += WalletAccounts.number(row.get("amount")).longValue();
                count++;
            }
        }
        long dailyLimit = WalletAccounts.number(agent.get(prefix + "DailyLimit")).longValue();
        long dailyCount = WalletAccounts.number(agent.get(prefix + "DailyCountLimit")).longValue();
        if ((dailyLimit > 0 && total > dailyLimit) || (dailyCount > 0 && count > dailyCount)) {
            throw new FunctionError(429, "RESOURCE_EXHAUSTED", "This agent has reached today's limit. Try another agent.");
        }
    }

    private static long cashOutFee(Map<String, Object> agent, long amount) {
        return Math.round(amount * WalletAccounts.number(agent.get("cashOutCommissionPercent")).doubleValue() / 100);
    }

    private static void adjustFloat(String userId, long amount) throws FunctionError {
        long before = WalletAccounts.number(MemoryStore.get("tpay_agents/" + userId).get("tpayFloatBalance")).longValue();
        if (before + amount < 0) throw new FunctionError(400, "INSUFFICIENT_FUNDS", "Insufficient T-Pay float.");
        MemoryStore.merge("tpay_agents/" + userId, Map.of("tpayFloatBalance", before + amount));
    }

    /** The earlier movement of this requestId by this user, so a retry gets the first answer. */
    private static Map<String, Object> same(String userId, JSONObject request) {
        String requestId = request.optString("requestId").trim();
        for (Map<String, Object> row : WalletAccounts.rows("tpay_transactions", "transactionId")) {
            if (!requestId.isEmpty() && requestId.equals(row.get("requestId")) && userId.equals(row.get("requestedByUserId"))) return row;
        }
        return null;
    }

    private static JSONObject record(String transactionId, String type, String agentId, String customerId, long amount, long fee,
            JSONObject request, Map<String, Object> agent) throws Exception {
        Map<String, Object> customer = customerId == null ? Map.of() : MemoryStore.get("all_users/" + customerId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("transactionId", transactionId);
        row.put("type", type);
        row.put("status", "COMPLETED");
        row.put("agentUserId", agentId);
        row.put("agentCode", agent.get("agentCode"));
        row.put("agentDisplayName", agent.get("agentDisplayName"));
        row.put("customerUserId", customerId == null ? "" : customerId);
        row.put("customerName", WalletAccounts.text(customer, "name", ""));
        row.put("counterpartyName", customerId == null ? "Main wallet" : WalletAccounts.text(customer, "name", ""));
        row.put("amount", amount);
        row.put("fee", fee);
        row.put("requestId", request.optString("requestId").trim());
        row.put("requestedByUserId", WalletAccounts.sessionUser(request));
        row.put("createdAt", WalletAccounts.now());
        row.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("tpay_transactions/" + transactionId, row);
        return new JSONObject(row);
    }
}
