// Stand-in for the mobile-money Cloud Functions (deposits to and withdrawals from the wallet).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * Deposits are wallet_deposits/<depositId>, withdrawals wallet_withdrawals/<withdrawalId>. Both stay
 * PENDING until the mobile network answers, which here is only a test's own call to settleDeposit or
 * settleWithdrawal: a completed deposit credits the wallet; a withdrawal debits amount + fee when it
 * is requested, and a failed one is reversed. Limits and the fee rate come from wallet_controls/global.
 */
public final class WalletMobileMoney {
    static final Map<String, Object> DEFAULTS = Map.ofEntries(Map.entry("emergencyLock", false),
            Map.entry("depositsEnabled", true), Map.entry("depositMinimumAmount", 500L), Map.entry("depositMaximumAmount", 0L),
            Map.entry("withdrawalsEnabled", true), Map.entry("withdrawalMinimumAmount", 1000L), Map.entry("withdrawalMaximumAmount", 0L),
            Map.entry("withdrawalFeePercent", 0L), Map.entry("transfersEnabled", true), Map.entry("transferMinimumAmount", 100L),
            Map.entry("transferMaximumAmount", 0L), Map.entry("receiveTransfersEnabled", true), Map.entry("receiveTransferMinimumAmount", 1L),
            Map.entry("receiveTransferMaximumAmount", 0L), Map.entry("merchantPaymentsEnabled", true));

    private WalletMobileMoney() {
    }

    public static JSONObject createDeposit(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String attemptId = request.optString("attemptId").trim();
        Map<String, Object> same = find("wallet_deposits", "depositId", userId, "attemptId", attemptId);
        if (same != null) return new JSONObject(same);
        long amount = WalletAccounts.number(request.opt("amount")).longValue();
        String phone = phone(request.optString("phoneNumber"));
        checkLimits("deposit", amount, userId);
        Map<String, Object> deposit = new LinkedHashMap<>();
        deposit.put("depositId", "D88" + WalletAccounts.randomDigits(13));
        deposit.put("userId", userId);
        deposit.put("attemptId", attemptId);
        deposit.put("amount", amount);
        deposit.put("phoneNumber", phone);
        deposit.put("depositedUsingPhone", phone);
        deposit.put("providerDisplayName", provider(phone));
        deposit.put("depositStatus", "PENDING");
        deposit.put("message", "Approve the USSD prompt on your phone.");
        deposit.put("createdAt", WalletAccounts.now());
        deposit.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("wallet_deposits/" + deposit.get("depositId"), deposit);
        return new JSONObject(deposit);
    }

    public static JSONObject getDepositStatus(JSONObject request) throws Exception {
        return new JSONObject(own("wallet_deposits/", request.optString("depositId"), WalletAccounts.sessionUser(request)));
    }

    public static JSONObject listDeposits(JSONObject request) throws Exception {
        return WalletAccounts.page(mine("wallet_deposits", "depositId", WalletAccounts.sessionUser(request)), request, "depositId");
    }

    /** The network's answer to a pending deposit: completed credits the wallet, otherwise it failed. */
    public static void settleDeposit(String depositId, boolean completed, String reference) throws Exception {
        Map<String, Object> deposit = MemoryStore.get("wallet_deposits/" + depositId);
        if (deposit == null || !"PENDING".equals(deposit.get("depositStatus"))) return;
        String userId = (String) deposit.get("userId");
        long amount = WalletAccounts.number(deposit.get("amount")).longValue();
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("depositStatus", completed ? "COMPLETED" : "FAILED");
        fields.put("reference", reference);
        if (completed) {
            fields.put("balanceBefore", WalletAccounts.number(MemoryStore.get("all_users/" + userId).get("mainBalance")).longValue());
            fields.put("balanceAfter", WalletTransfers.post(userId, amount, depositId, "Mobile money deposit",
                    "Deposit from " + deposit.get("phoneNumber"), Map.of("name", deposit.get("providerDisplayName"))));
            fields.put("completedAt", WalletAccounts.now());
            fields.put("receiptId", WalletMerchants.receipt(userId, "MOBILE_DEPOSIT", depositId, amount,
                    (String) deposit.get("providerDisplayName"), reference).get("receiptId"));
        } else {
            fields.put("failureReason", "The mobile money payment was not approved.");
        }
        MemoryStore.merge("wallet_deposits/" + depositId, fields);
        WalletAccounts.notify(userId, "DEPOSIT", completed ? "Deposit completed" : "Deposit failed",
                "Deposit of TZS " + amount + (completed ? " was credited to your wallet." : " was not completed."), "DEPOSIT", depositId);
    }

    public static JSONObject getWithdrawalFee(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        long amount = WalletAccounts.number(request.opt("amount")).longValue();
        phone(request.optString("phoneNumber"));
        JSONObject limits = checkLimits("withdrawal", amount, userId);
        long fee = fee(amount);
        long balance = WalletAccounts.number(MemoryStore.get("all_users/" + userId).get("mainBalance")).longValue();
        limits.put("amount", amount);
        limits.put("fee", fee);
        limits.put("total", amount + fee);
        limits.put("remainingBalance", balance - amount - fee);
        limits.put("sufficientBalance", balance >= amount + fee);
        return limits;
    }

    /** Checks PIN and limits, then debits amount + fee at once; the payout stays PENDING. */
    public static JSONObject createWithdrawal(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        WalletTransfers.checkPin(userId, request.optString("pin"));
        String attemptId = request.optString("attemptId").trim();
        Map<String, Object> same = find("wallet_withdrawals", "withdrawalId", userId, "attemptId", attemptId);
        if (same != null) return new JSONObject(same);
        long amount = WalletAccounts.number(request.opt("amount")).longValue();
        String phone = phone(request.optString("recipientPhone"));
        checkLimits("withdrawal", amount, userId);
        long fee = fee(amount);
        String withdrawalId = "W88" + WalletAccounts.randomDigits(13);
        Map<String, Object> withdrawal = new LinkedHashMap<>();
        withdrawal.put("withdrawalId", withdrawalId);
        withdrawal.put("transactionId", withdrawalId);
        withdrawal.put("userId", userId);
        withdrawal.put("attemptId", attemptId);
        withdrawal.put("amount", amount);
        withdrawal.put("providerFee", fee);
        withdrawal.put("totalDeducted", amount + fee);
        withdrawal.put("recipientName", request.optString("recipientName").trim());
        withdrawal.put("recipientPhone", phone);
        withdrawal.put("provider", provider(phone));
        withdrawal.put("providerDisplayName", provider(phone));
        withdrawal.put("narration", request.optString("narration").trim());
        withdrawal.put("balanceBefore", WalletAccounts.number(MemoryStore.get("all_users/" + userId).get("mainBalance")).longValue());
        withdrawal.put("balanceAfter", WalletTransfers.post(userId, -(amount + fee), withdrawalId, "Mobile money withdrawal",
                "Withdrawal to " + phone, Map.of("name", withdrawal.get("recipientName"), "titi4tatiNumber", phone)));
        withdrawal.put("status", "PENDING");
        withdrawal.put("createdAt", WalletAccounts.now());
        withdrawal.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("wallet_withdrawals/" + withdrawalId, withdrawal);
        return new JSONObject(withdrawal);
    }

    public static JSONObject getWithdrawalStatus(JSONObject request) throws Exception {
        return new JSONObject(own("wallet_withdrawals/", request.optString("withdrawalId"), WalletAccounts.sessionUser(request)));
    }

    public static JSONObject listWithdrawals(JSONObject request) throws Exception {
        return WalletAccounts.page(mine("wallet_withdrawals", "withdrawalId", WalletAccounts.sessionUser(request)), request, "withdrawalId");
    }

    /** The network's answer to a pending payout: completed, or failed and the debit reversed. */
    public static void settleWithdrawal(String withdrawalId, boolean completed, String reference) throws Exception {
        Map<String, Object> withdrawal = MemoryStore.get("wallet_withdrawals/" + withdrawalId);
        if (withdrawal == null || !"PENDING".equals(withdrawal.get("status"))) return;
        String userId = (String) withdrawal.get("userId");
        long amount = WalletAccounts.number(withdrawal.get("amount")).longValue();
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("status", completed ? "COMPLETED" : "REVERSED");
        fields.put("providerReference", reference);
        fields.put("snippeReference", reference);
        if (completed) {
            fields.put("completedAt", WalletAccounts.now());
            fields.put("receiptId", WalletMerchants.receipt(userId, "MOBILE_WITHDRAWAL", withdrawalId, amount,
                    (String) withdrawal.get("provider"), reference).get("receiptId"));
        } else {
            fields.put("balanceAfter", WalletTransfers.post(userId, WalletAccounts.number(withdrawal.get("totalDeducted")).longValue(),
                    withdrawalId + "R", "Withdrawal reversal", "Withdrawal reversed", Map.of("name", withdrawal.get("provider"))));
            fields.put("failureReason", "The mobile network could not complete the withdrawal. Reserved funds have been returned to your wallet.");
        }
        MemoryStore.merge("wallet_withdrawals/" + withdrawalId, fields);
        WalletAccounts.notify(userId, "WITHDRAWAL", completed ? "Withdrawal completed" : "Withdrawal reversed",
                "Withdrawal of TZS " + amount + (completed ? " was sent to " + withdrawal.get("recipientPhone") + "." : " was reversed to your wallet."),
                "WITHDRAWAL", withdrawalId);
    }

    /** wallet_controls/global over the defaults. */
    static Map<String, Object> controls() {
        Map<String, Object> controls = new LinkedHashMap<>(DEFAULTS);
        Map<String, Object> stored = MemoryStore.get("wallet_controls/global");
        if (stored != null) controls.putAll(stored);
        return controls;
    }

    /**
     * The limits of "deposit" or "withdrawal" for the user in the form the wallet screens read: the
     * global controls, then the user's own (wallet_user_controls/<userId>: blocks and overrides).
     */
    static JSONObject limits(String kind, String userId) throws Exception {
        Map<String, Object> controls = controls();
        Map<String, Object> user = MemoryStore.get("wallet_user_controls/" + userId);
        if (user == null) user = Map.of();
        boolean blocked = Boolean.TRUE.equals(user.get("walletLocked")) || Boolean.TRUE.equals(user.get(kind + "sBlocked"));
        boolean allowed = Boolean.TRUE.equals(controls.get(kind + "sEnabled")) && !Boolean.TRUE.equals(controls.get("emergencyLock")) && !blocked;
        long minimum = WalletAccounts.number(user.get(kind + "MinimumAmountOverride")).longValue();
        long maximum = WalletAccounts.number(user.get(kind + "MaximumAmountOverride")).longValue();
        JSONObject limits = new JSONObject();
        limits.put("allowed", allowed);
        limits.put("minimumAmount", minimum > 0 ? minimum : WalletAccounts.number(controls.get(kind + "MinimumAmount")).longValue());
        limits.put("maximumAmount", maximum > 0 ? maximum : WalletAccounts.number(controls.get(kind + "MaximumAmount")).longValue());
        // A locked wallet gives the lock message; a blocked kind its own message, or the lock message when that is empty.
        String message = Boolean.TRUE.equals(user.get("walletLocked")) ? "" : WalletAccounts.text(user, kind + "sBlockedMessage", "");
        if (message.isEmpty()) message = WalletAccounts.text(user, "userControlMessage", "");
        limits.put("message", allowed ? "" : blocked ? (message.isEmpty() ? "Your wallet account is temporarily locked." : message)
                : WalletAccounts.text(controls, kind + "MaintenanceMessage",
                (kind.equals("receiveTransfer") ? "Incoming transfer" : Character.toUpperCase(kind.charAt(0)) + kind.substring(1))
                + "s are temporarily unavailable."));
        return limits;
    }

    /** What walletGetProfile answers as operationControls. */
    static JSONObject operationControls(String userId) throws Exception {
        return new JSONObject().put("deposit", limits("deposit", userId)).put("withdrawal", limits("withdrawal", userId))
                .put("transferOutgoing", limits("transfer", userId)).put("transferIncoming", limits("receiveTransfer", userId));
    }

    /** Refuses an amount the limits of kind (deposit, withdrawal, transfer, receiveTransfer) do not allow the user. */
    static JSONObject checkLimits(String kind, long amount, String userId) throws Exception {
        JSONObject limits = limits(kind, userId);
        String what = kind.equals("receiveTransfer") ? "transfer to this wallet" : kind + " for your wallet";
        if (!limits.getBoolean("allowed")) throw new FunctionError(403, "FAILED_PRECONDITION", limits.getString("message"));
        if (amount < limits.getLong("minimumAmount")) {
            throw new FunctionError(400, "INVALID_ARGUMENT", "Minimum " + what + " is TZS " + limits.getLong("minimumAmount") + ".");
        }
        if (limits.getLong("maximumAmount") > 0 && amount > limits.getLong("maximumAmount")) {
            throw new FunctionError(400, "INVALID_ARGUMENT", "Maximum " + what + " is TZS " + limits.getLong("maximumAmount") + ".");
        }
        if (kind.equals("transfer") || kind.equals("withdrawal")) WalletRisk.checkAccountLimits(amount, userId);
        return limits;
    }

    private static long fee(long amount) {
        return (amount * WalletAccounts.number(controls().get("withdrawalFeePercent")).longValue() + 99) / 100;
    }

    /** The digits of a mobile number; fewer than nine is refused. */
    private static String phone(String number) throws FunctionError {
        String digits = number.replaceAll("\\D", "");
        if (digits.length() < 9) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter a valid mobile money number.");
        return digits;
    }

    /** The network of a Tanzanian number by its prefix after the country or trunk code. */
    private static String provider(String phone) {
        String prefix = phone.substring(phone.length() - 9, phone.length() - 7);
        return "74 75 76".contains(prefix) ? "M-Pesa" : "68 69 78".contains(prefix) ? "Airtel Money"
                : "65 67 71 77".contains(prefix) ? "Tigo Pesa" : "61 62".contains(prefix) ? "HaloPesa"
                : "73".equals(prefix) ? "T-Pesa" : "Mobile Money";
    }

    /** The user's document of this id; another user's or a missing one is not found. */
    static Map<String, Object> own(String collection, String id, String userId) throws FunctionError {
        Map<String, Object> document = id.trim().isEmpty() ? null : MemoryStore.get(collection + id.trim());
        if (document == null || !userId.equals(document.get("userId"))) {
            throw new FunctionError(404, "NOT_FOUND", "Record not found.");
        }
        return document;
    }

    static List<Map<String, Object>> mine(String collection, String idKey, String userId) {
        return mine2(collection, idKey, "userId", userId);
    }

    /** The documents of a collection whose owner field is the user. */
    static List<Map<String, Object>> mine2(String collection, String idKey, String ownerKey, String userId) {
        List<Map<String, Object>> rows = WalletAccounts.rows(collection, idKey);
        rows.removeIf(row -> !userId.equals(row.get(ownerKey)));
        return rows;
    }

    /** The user's earlier document whose key field has this (non-blank) value, so a retry gets the first answer. */
    static Map<String, Object> find(String collection, String idKey, String userId, String key, String value) {
        for (Map<String, Object> row : mine(collection, idKey, userId)) {
            if (!value.isEmpty() && value.equals(row.get(key))) return row;
        }
        return null;
    }
}
