// Stand-in for the wallet transfer Cloud Functions (recipient lookup, transfer, transaction history).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * Balances are all_users/<userId>.mainBalance. A transfer writes one entry per account to
 * users_transactions_history, in the fields that the legacy history screen reads (userId,
 * beforeAmount, afterAmount, difference, source, transactionType, timestamp) plus those of the
 * secure history (transactionId, title, amount, counterpartyName, counterpartyNumber, createdAtMs).
 */
public final class WalletTransfers {
    // The transfer screen's default minimum for a recipient.
    static final long MINIMUM_AMOUNT = 100L;

    private WalletTransfers() {
    }

    /** Takes the recipient's wallet number or phone number in "recipientNumber" or "titi4tatiNumber". */
    public static JSONObject lookupRecipient(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String recipientId = recipient(request);
        Map<String, Object> recipient = MemoryStore.get("all_users/" + recipientId);
        JSONObject incoming = WalletMobileMoney.limits("receiveTransfer", recipientId);
        if (recipientId.equals(userId)) {
            incoming.put("allowed", false);
            incoming.put("message", "You cannot send money to your own wallet.");
        }
        JSONObject data = new JSONObject();
        data.put("name", WalletAccounts.text(recipient, "name", ""));
        data.put("titi4tatiNumber", WalletAccounts.text(recipient, "titi4tatiNumber", ""));
        data.put("incomingTransfer", incoming);
        return data;
    }

    /** Checks session, PIN, recipient and balance, then moves the amount; a repeated requestId gets the first answer. */
    public static JSONObject transfer(JSONObject request) throws Exception {
        String senderId = WalletAccounts.sessionUser(request);
        checkPin(senderId, request.optString("pin"));
        String requestId = request.optString("requestId").trim();
        for (String id : MemoryStore.documentIds("users_transactions_history")) {
            Map<String, Object> entry = MemoryStore.get("users_transactions_history/" + id);
            if (!requestId.isEmpty() && senderId.equals(entry.get("userId")) && requestId.equals(entry.get("requestId"))) {
                return answer(entry, WalletAccounts.text(entry, "afterAmount", ""));
            }
        }
        BigDecimal amount = WalletAccounts.number(request.opt("amount"));
        if (amount.compareTo(BigDecimal.valueOf(MINIMUM_AMOUNT)) < 0) {
            throw new FunctionError(400, "INVALID_ARGUMENT", "Minimum transfer is TZS " + MINIMUM_AMOUNT + ".");
        }
        String recipientId = recipient(request);
        if (recipientId.equals(senderId)) {
            throw new FunctionError(400, "INVALID_ARGUMENT", "You cannot send money to your own wallet.");
        }
        WalletMobileMoney.checkLimits("transfer", amount.longValue(), senderId);
        WalletMobileMoney.checkLimits("receiveTransfer", amount.longValue(), recipientId);
        Map<String, Object> sender = MemoryStore.get("all_users/" + senderId);
        Map<String, Object> recipient = MemoryStore.get("all_users/" + recipientId);
        BigDecimal senderBefore = WalletAccounts.number(sender.get("mainBalance"));
        BigDecimal recipientBefore = WalletAccounts.number(recipient.get("mainBalance"));
        if (senderBefore.compareTo(amount) < 0) {
            throw new FunctionError(400, "INSUFFICIENT_FUNDS", "Insufficient wallet balance.");
        }
        String senderAfter = WalletAccounts.plain(senderBefore.subtract(amount));
        String recipientAfter = WalletAccounts.plain(recipientBefore.add(amount));
        setBalance(senderId, senderAfter);
        setBalance(recipientId, recipientAfter);

        String transferId = "T88" + WalletAccounts.randomDigits(13);
        long now = System.currentTimeMillis();
        Map<String, Object> out = entry(senderId, transferId, now, senderBefore, senderAfter, amount.negate(),
                "out", "Wallet transfer sent", recipient);
        out.put("requestId", requestId);
        MemoryStore.set("users_transactions_history/" + WalletAccounts.randomId(20), out);
        MemoryStore.set("users_transactions_history/" + WalletAccounts.randomId(20), entry(recipientId, transferId, now,
                recipientBefore, recipientAfter, amount, "in", "Wallet transfer received", sender));
        return answer(out, senderAfter);
    }

    /** Newest first, "limit" (1-50) entries a page; "cursor" is the last entry id of the page before. */
    public static JSONObject getTransactionHistory(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        List<Map<String, Object>> entries = new ArrayList<>();
        for (String id : MemoryStore.documentIds("users_transactions_history")) {
            Map<String, Object> entry = MemoryStore.get("users_transactions_history/" + id);
            if (userId.equals(entry.get("userId"))) {
                entry.put("id", id);
                entries.add(entry);
            }
        }
        entries.sort((a, b) -> Long.compare(createdAt(b), createdAt(a)));
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> entry : entries) ids.add((String) entry.get("id"));
        int start = ids.indexOf(request.optString("cursor")) + 1;
        int end = Math.min(entries.size(), start + Math.max(1, Math.min(50, request.optInt("limit", 10))));
        JSONArray items = new JSONArray();
        for (Map<String, Object> entry : entries.subList(start, end)) {
            String transactionId = WalletAccounts.text(entry, "transactionId", (String) entry.get("id"));
            String source = WalletAccounts.text(entry, "source", "");
            BigDecimal difference = WalletAccounts.number(entry.get("difference")).abs();
            JSONObject item = new JSONObject();
            item.put("transactionId", transactionId);
            item.put("reference", transactionId);
            item.put("title", WalletAccounts.text(entry, "title", source));
            item.put("subtitle", source);
            // Entries that the voucher screens wrote carry no signed amount: "out" makes it negative.
            item.put("amount", entry.containsKey("amount") ? WalletAccounts.text(entry, "amount", "0")
                    : WalletAccounts.plain("out".equals(entry.get("transactionType")) ? difference.negate() : difference));
            item.put("balanceBefore", WalletAccounts.text(entry, "beforeAmount", ""));
            item.put("balanceAfter", WalletAccounts.text(entry, "afterAmount", ""));
            item.put("accountType", "MAIN_WALLET");
            item.put("customerName", WalletAccounts.text(entry, "counterpartyName", ""));
            item.put("customerDetail", WalletAccounts.text(entry, "counterpartyNumber", ""));
            item.put("createdAt", WalletAccounts.text(entry, "timestamp", ""));
            item.put("createdAtMs", createdAt(entry));
            items.put(item);
        }
        JSONObject data = new JSONObject();
        data.put("items", items);
        data.put("hasMore", end < entries.size());
        data.put("nextCursor", end > start ? ids.get(end - 1) : "");
        data.put("mainBalance", WalletAccounts.plain(WalletAccounts.number(MemoryStore.get("all_users/" + userId).get("mainBalance"))));
        return data;
    }

    /** Refuses unless the user's wallet PIN is set, not locked and equal to the given one. */
    static void checkPin(String userId, String pin) throws Exception {
        Map<String, Object> credentials = WalletAccounts.credentials(userId);
        if (credentials.get("pinHash") == null) {
            throw new FunctionError(400, "FAILED_PRECONDITION", "Create your wallet PIN before sending money.");
        }
        if (Boolean.TRUE.equals(credentials.get("pinLocked"))) {
            throw new FunctionError(403, "PIN_LOCKED", "Your wallet PIN is temporarily locked.");
        }
        if (!WalletAccounts.matches(credentials, "pin", pin.trim())) {
            throw new FunctionError(403, "INVALID_PIN", "Incorrect wallet PIN.");
        }
    }

    /**
     * Adds the signed amount to the user's balance and records it in the history like a transfer
     * entry (source, title, counterparty); a balance that would go below zero is refused.
     * Returns the balance after.
     */
    static String post(String userId, long amount, String transactionId, String source, String title,
            Map<String, Object> counterparty) throws Exception {
        BigDecimal before = WalletAccounts.number(MemoryStore.get("all_users/" + userId).get("mainBalance"));
        BigDecimal signed = BigDecimal.valueOf(amount);
        if (before.add(signed).signum() < 0) {
            throw new FunctionError(400, "INSUFFICIENT_FUNDS", "Insufficient wallet balance.");
        }
        String after = WalletAccounts.plain(before.add(signed));
        setBalance(userId, after);
        Map<String, Object> entry = entry(userId, transactionId, System.currentTimeMillis(), before, after, signed,
                amount < 0 ? "out" : "in", title, counterparty);
        entry.put("source", source);
        MemoryStore.set("users_transactions_history/" + WalletAccounts.randomId(20), entry);
        return after;
    }

    private static String recipient(JSONObject request) throws FunctionError {
        String number = request.optString("recipientNumber").trim();
        if (number.isEmpty()) number = request.optString("titi4tatiNumber").trim();
        String recipientId = number.isEmpty() ? null : WalletAccounts.findUser(number.replaceAll("\\D", ""));
        if (recipientId == null) {
            throw new FunctionError(404, "NOT_FOUND", "Recipient not found");
        }
        return recipientId;
    }

    private static void setBalance(String userId, String balance) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("mainBalance", balance);
        MemoryStore.merge("all_users/" + userId, fields);
    }

    private static Map<String, Object> entry(String userId, String transferId, long now, BigDecimal before, String after,
            BigDecimal amount, String type, String title, Map<String, Object> counterparty) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("userId", userId);
        entry.put("timestamp", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.US).format(new Date(now)));
        entry.put("beforeAmount", WalletAccounts.plain(before));
        entry.put("afterAmount", after);
        entry.put("difference", WalletAccounts.plain(amount.abs()));
        entry.put("source", "Wallet transfer");
        entry.put("transactionType", type);
        entry.put("transactionId", transferId);
        entry.put("title", title);
        entry.put("amount", WalletAccounts.plain(amount));
        entry.put("counterpartyName", WalletAccounts.text(counterparty, "name", ""));
        entry.put("counterpartyNumber", WalletAccounts.text(counterparty, "titi4tatiNumber", ""));
        entry.put("createdAtMs", now);
        return entry;
    }

    private static JSONObject answer(Map<String, Object> out, String balanceAfter) throws Exception {
        JSONObject data = new JSONObject();
        data.put("transferId", out.get("transactionId"));
        data.put("amount", WalletAccounts.text(out, "difference", "0"));
        data.put("balanceAfter", balanceAfter);
        data.put("recipientName", out.get("counterpartyName"));
        data.put("recipientNumber", out.get("counterpartyNumber"));
        return data;
    }

    private static long createdAt(Map<String, Object> entry) {
        return WalletAccounts.number(entry.get("createdAtMs")).longValue();
    }
}
