// Stand-in for the merchant payment Cloud Functions (payment links, wallet checkout, refunds, receipts).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * A payment link is merchant_payments/<paymentId> (paymentStatus AWAITING_CONFIRMATION, COMPLETED,
 * REFUNDED, CANCELLED or EXPIRED) of an ACTIVE merchant; a wallet user pays it with the PIN and the
 * merchant balance gets the amount less the merchant's fee (feeBps). Receipts of completed money
 * movements are payment_receipts/<receiptId>, found again by id, verification code or transaction.
 */
public final class WalletMerchants {
    private WalletMerchants() {
    }

    public static JSONObject createPaymentLink(JSONObject request) throws Exception {
        String merchantId = WalletAccounts.sessionUser(request);
        String title = request.optString("title").trim();
        long amount = WalletAccounts.number(request.opt("amount")).longValue();
        int expiryMinutes = request.optInt("expiryMinutes", 30);
        String successUrl = request.optString("successUrl").trim();
        if (title.isEmpty() || amount <= 0) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the payment title and amount.");
        if (expiryMinutes < 5 || expiryMinutes > 1440) throw new FunctionError(400, "INVALID_ARGUMENT", "Use 5 to 1440 minutes.");
        if (!successUrl.isEmpty() && !successUrl.startsWith("https://")) {
            throw new FunctionError(400, "INVALID_ARGUMENT", "Only public HTTPS URLs are accepted.");
        }
        Map<String, Object> merchant = WalletMerchantAccounts.active(merchantId);
        long minimum = WalletAccounts.number(merchant.get("minimumPaymentAmount")).longValue();
        long maximum = WalletAccounts.number(merchant.get("maximumPaymentAmount")).longValue();
        if (amount < minimum || (maximum > 0 && amount > maximum)) {
            throw new FunctionError(400, "INVALID_ARGUMENT", "Amount must be within your merchant limits (TZS " + minimum + " - " + maximum + ").");
        }
        String paymentId = "P88" + WalletAccounts.randomDigits(13);
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("paymentId", paymentId);
        payment.put("paymentKind", "MERCHANT_PAYMENT");
        payment.put("merchantUserId", merchantId);
        payment.put("merchantId", merchant.get("merchantId"));
        payment.put("merchantName", merchant.get("displayName"));
        payment.put("title", title);
        payment.put("description", request.optString("description").trim());
        payment.put("orderId", request.optString("orderId").trim());
        payment.put("amount", amount);
        payment.put("paymentStatus", "AWAITING_CONFIRMATION");
        payment.put("successDestinationUrl", successUrl);
        payment.put("checkoutUrl", "http://" + System.getProperty("functions.emulator", "127.0.0.1")
                + "/your-firebase-project-id/us-central1/malipoCheckout?paymentId=" + paymentId);
        payment.put("expiresAtMs", System.currentTimeMillis() + expiryMinutes * 60_000L);
        payment.put("createdAt", WalletAccounts.now());
        payment.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("merchant_payments/" + paymentId, payment);
        return new JSONObject(payment);
    }

    /** The merchant's links, of the requested paymentStatus unless it is ALL. */
    public static JSONObject listPaymentLinks(JSONObject request) throws Exception {
        String merchantId = WalletAccounts.sessionUser(request);
        String status = request.optString("status", "ALL");
        List<Map<String, Object>> rows = WalletAccounts.rows("merchant_payments", "paymentId");
        rows.replaceAll(WalletMerchants::expired);
        rows.removeIf(row -> !merchantId.equals(row.get("merchantUserId"))
                || !("ALL".equals(status) || status.equals(row.get("paymentStatus"))));
        return WalletAccounts.page(rows, request, "paymentId");
    }

    /** Read by the payer before paying; needs no session. A universal checkout payment answers as such. */
    public static JSONObject getPaymentForCheckout(JSONObject request) throws Exception {
        if (MemoryStore.get("universal_payments/" + request.optString("paymentId").trim()) != null) return WalletUniversal.getPayment(request);
        Map<String, Object> payment = payment(request.optString("paymentId"));
        payment.put("status", payment.get("paymentStatus"));
        payment.remove("merchantUserId");
        return new JSONObject(payment);
    }

    /** The payer confirms with the PIN: the amount leaves the payer, the net reaches the merchant. */
    public static JSONObject confirmMerchantPayment(JSONObject request) throws Exception {
        String payerId = WalletAccounts.sessionUser(request);
        Map<String, Object> payment = payment(request.optString("paymentId"));
        WalletTransfers.checkPin(payerId, request.optString("pin"));
        String status = (String) payment.get("paymentStatus");
        if (!"AWAITING_CONFIRMATION".equals(status)) {
            throw new FunctionError(409, "FAILED_PRECONDITION", "This payment is " + status.toLowerCase(Locale.US).replace('_', ' ') + " and cannot be paid.");
        }
        String merchantId = (String) payment.get("merchantUserId");
        if (merchantId.equals(payerId)) throw new FunctionError(400, "INVALID_ARGUMENT", "You cannot pay your own payment link.");
        Map<String, Object> controls = WalletMobileMoney.controls();
        if (!Boolean.TRUE.equals(controls.get("merchantPaymentsEnabled")) || Boolean.TRUE.equals(controls.get("emergencyLock"))) {
            throw new FunctionError(403, "FAILED_PRECONDITION", "Merchant payments are temporarily unavailable.");
        }
        long amount = WalletAccounts.number(payment.get("amount")).longValue();
        long fee = amount * WalletAccounts.number(WalletMerchantAccounts.active(merchantId).get("feeBps")).longValue() / 10_000;
        Map<String, Object> payer = MemoryStore.get("all_users/" + payerId);
        Map<String, Object> merchant = MemoryStore.get("all_users/" + merchantId);
        String transactionId = "M88" + WalletAccounts.randomDigits(13);
        String balanceAfter = WalletTransfers.post(payerId, -amount, transactionId, "Merchant payment",
                "Paid " + payment.get("merchantName"), merchant);
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("paymentStatus", "COMPLETED");
        fields.put("payerUserId", payerId);
        fields.put("payerName", WalletAccounts.text(payer, "name", ""));
        fields.put("payerTiti4tatiNumber", WalletAccounts.text(payer, "titi4tatiNumber", ""));
        fields.put("fee", fee);
        fields.put("merchantNet", amount - fee);
        long[] merchantBalance = WalletMerchantAccounts.adjust(merchantId, amount - fee, 0, amount - fee);
        fields.put("merchantBalanceBefore", merchantBalance[0]);
        fields.put("merchantBalanceAfter", merchantBalance[1]);
        fields.put("transactionId", transactionId);
        fields.put("completedAt", WalletAccounts.now());
        Map<String, Object> receipt = receipt(payerId, "MERCHANT_PAYMENT", transactionId, amount, "Wallet", transactionId);
        receipt.put("paymentId", payment.get("paymentId"));
        receipt.put("orderId", payment.get("orderId"));
        receipt.put("merchantName", payment.get("merchantName"));
        receipt.put("merchantUserId", merchantId);
        MemoryStore.set("payment_receipts/" + receipt.get("receiptId"), receipt);
        fields.put("receiptId", receipt.get("receiptId"));
        fields.put("verificationCode", receipt.get("verificationCode"));
        MemoryStore.merge("merchant_payments/" + payment.get("paymentId"), fields);
        WalletWebhooks.paymentEvent("payment.completed", (String) payment.get("paymentId"));
        WalletAccounts.notify(payerId, "PAYMENT", "Payment completed", "You paid TZS " + amount + " to " + payment.get("merchantName") + ".",
                "PAYMENT", (String) payment.get("paymentId"));
        WalletAccounts.notify(merchantId, "PAYMENT", "Payment received", "TZS " + amount + " received for " + payment.get("title") + ".",
                "PAYMENT", (String) payment.get("paymentId"));
        fields.put("paymentId", payment.get("paymentId"));
        fields.put("status", "COMPLETED");
        fields.put("balanceAfter", balanceAfter);
        fields.remove("merchantBalanceBefore");
        fields.remove("merchantBalanceAfter");
        return new JSONObject(fields);
    }

    public static JSONObject cancelPayment(JSONObject request) throws Exception {
        Map<String, Object> payment = merchantPayment(request);
        if (!"AWAITING_CONFIRMATION".equals(payment.get("paymentStatus"))) {
            throw new FunctionError(409, "FAILED_PRECONDITION", "Only an unpaid link can be cancelled.");
        }
        MemoryStore.merge("merchant_payments/" + payment.get("paymentId"), Map.of("paymentStatus", "CANCELLED"));
        WalletWebhooks.paymentEvent("payment.cancelled", (String) payment.get("paymentId"));
        payment.put("paymentStatus", "CANCELLED");
        return new JSONObject(payment);
    }

    /** The merchant returns a completed payment with the PIN: the payer gets the amount back. */
    public static JSONObject refundPayment(JSONObject request) throws Exception {
        Map<String, Object> payment = merchantPayment(request);
        String merchantId = (String) payment.get("merchantUserId");
        WalletTransfers.checkPin(merchantId, request.optString("pin"));
        if (!"COMPLETED".equals(payment.get("paymentStatus"))) {
            throw new FunctionError(409, "FAILED_PRECONDITION", "Only a completed payment can be refunded.");
        }
        String payerId = (String) payment.get("payerUserId");
        String refundId = payment.get("transactionId") + "R";
        long net = WalletAccounts.number(payment.get("merchantNet")).longValue();
        WalletMerchantAccounts.adjust(merchantId, -net, 0, -net);
        WalletTransfers.post(payerId, WalletAccounts.number(payment.get("amount")).longValue(), refundId, "Merchant refund",
                "Refund from " + payment.get("merchantName"), MemoryStore.get("all_users/" + merchantId));
        Map<String, Object> fields = Map.of("paymentStatus", "REFUNDED", "refundedAt", WalletAccounts.now());
        MemoryStore.merge("merchant_payments/" + payment.get("paymentId"), fields);
        WalletWebhooks.paymentEvent("payment.refunded", (String) payment.get("paymentId"));
        MemoryStore.merge("payment_receipts/" + payment.get("receiptId"), Map.of("status", "REFUNDED", "refundedAt", fields.get("refundedAt")));
        WalletAccounts.notify(payerId, "PAYMENT", "Payment refunded", "TZS " + payment.get("amount") + " from " + payment.get("merchantName")
                + " was refunded to your wallet.", "PAYMENT", (String) payment.get("paymentId"));
        payment.putAll(fields);
        return new JSONObject(payment);
    }

    public static JSONObject getReceipt(JSONObject request) throws Exception {
        Map<String, Object> payment = merchantPayment(request);
        if (payment.get("receiptId") == null) throw new FunctionError(409, "FAILED_PRECONDITION", "This payment has no receipt yet.");
        return new JSONObject().put("receipt", new JSONObject(payment));
    }

    /** Anyone may check a receipt id, verification code or transaction id against the records. */
    public static JSONObject verifyPaymentReceipt(JSONObject request) throws Exception {
        String reference = request.optString("reference").trim();
        for (Map<String, Object> receipt : WalletAccounts.rows("payment_receipts", "receiptId")) {
            if (!reference.isEmpty() && (reference.equals(receipt.get("receiptId")) || reference.equals(receipt.get("transactionId"))
                    || reference.equalsIgnoreCase((String) receipt.get("verificationCode")))) {
                receipt.remove("userId");
                receipt.remove("merchantUserId");
                return new JSONObject(receipt).put("valid", true);
            }
        }
        throw new FunctionError(404, "NOT_FOUND", "No secure record matches this reference.");
    }

    /** Writes the receipt of a completed movement of the user and returns it. */
    static Map<String, Object> receipt(String userId, String type, String transactionId, long amount, String provider,
            String providerReference) {
        Map<String, Object> receipt = new LinkedHashMap<>();
        receipt.put("receiptId", "RC" + WalletAccounts.randomDigits(14));
        receipt.put("verificationCode", WalletAccounts.randomId(10).toUpperCase(Locale.US));
        receipt.put("userId", userId);
        receipt.put("type", type);
        receipt.put("transactionId", transactionId);
        receipt.put("amount", amount);
        receipt.put("status", "COMPLETED");
        receipt.put("providerDisplayName", provider);
        receipt.put("providerReference", providerReference);
        receipt.put("completedAt", WalletAccounts.now());
        receipt.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("payment_receipts/" + receipt.get("receiptId"), receipt);
        return receipt;
    }

    /** The stored link, EXPIRED once its time has passed unpaid; a missing one is not found. */
    static Map<String, Object> payment(String paymentId) throws FunctionError {
        Map<String, Object> payment = paymentId.trim().isEmpty() ? null : MemoryStore.get("merchant_payments/" + paymentId.trim());
        if (payment == null) throw new FunctionError(404, "NOT_FOUND", "Payment not found.");
        return expired(payment);
    }

    private static Map<String, Object> merchantPayment(JSONObject request) throws Exception {
        String merchantId = WalletAccounts.sessionUser(request);
        Map<String, Object> payment = payment(request.optString("paymentId"));
        if (!merchantId.equals(payment.get("merchantUserId"))) throw new FunctionError(404, "NOT_FOUND", "Payment not found.");
        return payment;
    }

    private static Map<String, Object> expired(Map<String, Object> payment) {
        if ("AWAITING_CONFIRMATION".equals(payment.get("paymentStatus"))
                && WalletAccounts.number(payment.get("expiresAtMs")).longValue() < System.currentTimeMillis()) {
            MemoryStore.merge("merchant_payments/" + payment.get("paymentId"), Map.of("paymentStatus", "EXPIRED"));
            payment.put("paymentStatus", "EXPIRED");
        }
        return payment;
    }
}
