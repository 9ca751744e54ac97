// Stand-in for the merchant webhook Cloud Functions (callback URL, recorded deliveries, replays, sandbox payments).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * A merchant's callback URL is merchants/<userId>.webhookUrl. Each event of the merchant's payments
 * (payment.completed, payment.cancelled, payment.refunded) and of its sandbox test payments
 * (payment.<status>) is recorded while a URL is set, as
 * merchant_webhook_deliveries/<deliveryId> with the body that would be posted. Nothing is sent over
 * the network here, so a delivery stays RECORDED; a replay records the same body again.
 */
public final class WalletWebhooks {
    private WalletWebhooks() {
    }

    /** An empty URL turns the webhook off. */
    public static JSONObject updateWebhook(JSONObject request) throws Exception {
        String merchantId = WalletAccounts.sessionUser(request);
        WalletMerchantAccounts.active(merchantId);
        String url = request.optString("callbackUrl").trim();
        if (!url.isEmpty() && !url.startsWith("https://")) throw new FunctionError(400, "INVALID_ARGUMENT", "Only public HTTPS URLs are accepted.");
        MemoryStore.merge("merchants/" + merchantId, Map.of("webhookUrl", url, "webhookUpdatedAt", WalletAccounts.now()));
        return new JSONObject().put("callbackUrl", url).put("enabled", !url.isEmpty());
    }

    public static JSONObject listDeliveries(JSONObject request) throws Exception {
        String merchantId = WalletAccounts.sessionUser(request);
        WalletMerchantAccounts.active(merchantId);
        return WalletAccounts.page(WalletMobileMoney.mine2("merchant_webhook_deliveries", "deliveryId", "merchantUserId", merchantId), request, "deliveryId");
    }

    /** Records one of the merchant's deliveries again, to the URL set now. */
    public static JSONObject replay(JSONObject request) throws Exception {
        String merchantId = WalletAccounts.sessionUser(request);
        String deliveryId = request.optString("deliveryId").trim();
        Map<String, Object> delivery = deliveryId.isEmpty() || deliveryId.contains("/") ? null : MemoryStore.get("merchant_webhook_deliveries/" + deliveryId);
        if (delivery == null || !merchantId.equals(delivery.get("merchantUserId"))) throw new FunctionError(404, "NOT_FOUND", "Webhook delivery not found.");
        Map<String, Object> replayed = record(merchantId, (String) delivery.get("event"), new JSONObject((String) delivery.get("body")), deliveryId);
        if (replayed == null) throw new FunctionError(409, "FAILED_PRECONDITION", "Set a webhook URL before replaying.");
        return new JSONObject(replayed);
    }

    /** A test payment of an ACTIVE merchant, merchant_sandbox_payments/<paymentId>, awaiting the status the merchant picks. */
    public static JSONObject sandboxCreatePayment(JSONObject request) throws Exception {
        String merchantId = WalletAccounts.sessionUser(request);
        WalletMerchantAccounts.active(merchantId);
        long amount = WalletAccounts.number(request.opt("amount")).longValue();
        if (amount <= 0) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the amount.");
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("paymentId", "SBX" + WalletAccounts.randomDigits(13));
        payment.put("merchantUserId", merchantId);
        payment.put("orderId", request.optString("orderId").trim());
        payment.put("description", request.optString("description").trim());
        payment.put("amount", amount);
        payment.put("paymentStatus", "AWAITING_CONFIRMATION");
        payment.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("merchant_sandbox_payments/" + payment.get("paymentId"), payment);
        return new JSONObject(payment).put("walletPaymentId", payment.get("paymentId"));
    }

    /** Sets the test payment's status (COMPLETED, FAILED, CANCELLED or EXPIRED) and records its event, as a real payment's. */
    public static JSONObject sandboxSimulatePayment(JSONObject request) throws Exception {
        String merchantId = WalletAccounts.sessionUser(request);
        String paymentId = request.optString("sandboxPaymentId").trim();
        String status = request.optString("status");
        Map<String, Object> payment = paymentId.isEmpty() || paymentId.contains("/") ? null : MemoryStore.get("merchant_sandbox_payments/" + paymentId);
        if (payment == null || !merchantId.equals(payment.get("merchantUserId"))) throw new FunctionError(404, "NOT_FOUND", "Sandbox payment not found.");
        if (!List.of("COMPLETED", "FAILED", "CANCELLED", "EXPIRED").contains(status)) throw new FunctionError(400, "INVALID_ARGUMENT", "Unknown payment status.");
        MemoryStore.merge("merchant_sandbox_payments/" + paymentId, Map.of("paymentStatus", status));
        payment.put("paymentStatus", status);
        paymentEvent("payment." + status.toLowerCase(), payment);
        return new JSONObject(payment);
    }

    /** Records the event of a merchant payment for the merchant's webhook, if one is set. */
    static void paymentEvent(String event, String paymentId) throws Exception {
        paymentEvent(event, MemoryStore.get("merchant_payments/" + paymentId));
    }

    private static void paymentEvent(String event, Map<String, Object> payment) throws Exception {
        JSONObject body = new JSONObject().put("event", event).put("paymentId", payment.get("paymentId")).put("orderId", payment.get("orderId"))
                .put("amount", payment.get("amount")).put("status", payment.get("paymentStatus"))
                .put("transactionId", WalletAccounts.text(payment, "transactionId", "")).put("occurredAt", WalletAccounts.now());
        record((String) payment.get("merchantUserId"), event, body, "");
    }

    private static Map<String, Object> record(String merchantId, String event, JSONObject body, String replayOf) {
        String url = WalletAccounts.text(MemoryStore.get("merchants/" + merchantId), "webhookUrl", "");
        if (url.isEmpty()) return null;
        Map<String, Object> delivery = new LinkedHashMap<>();
        delivery.put("deliveryId", "WH" + WalletAccounts.randomDigits(14));
        delivery.put("merchantUserId", merchantId);
        delivery.put("event", event);
        delivery.put("paymentId", body.optString("paymentId"));
        delivery.put("callbackUrl", url);
        delivery.put("body", body.toString());
        delivery.put("status", "RECORDED");
        delivery.put("replayOf", replayOf);
        delivery.put("createdAt", WalletAccounts.now());
        delivery.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("merchant_webhook_deliveries/" + delivery.get("deliveryId"), delivery);
        return delivery;
    }
}
