// Stand-in for the universal checkout Cloud Functions (creator checkouts, wallet payment, buyer access).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * A creator's checkout is universal_checkouts/<pageId> (fixed or customer amount, what it unlocks
 * and the access policy: LIFETIME, TIMED, ONE_TIME, LIMITED or DEVICE_TIMED). A payment for it is
 * universal_payments/<paymentId> (AWAITING_CONFIRMATION until a wallet user confirms it with the
 * PIN, then COMPLETED: the amount goes to the creator's wallet) and grants the payer an
 * entitlement, universal_access/<entitlementId>, checked and counted on each opening.
 */
public final class WalletUniversal {
    private WalletUniversal() {
    }

    public static JSONObject createCheckout(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> checkout = new LinkedHashMap<>();
        for (String key : new String[]{"type", "title", "description", "amountMode", "unlockMode", "protectedUrl", "successUrl", "accessPolicy"}) {
            checkout.put(key, request.optString(key).trim());
        }
        for (String key : new String[]{"fixedAmount", "minimumAmount", "maximumAmount", "goalAmount", "accessDays", "maxAccessUses", "maxDevices",
                "maximumPayments", "expiryDays"}) {
            checkout.put(key, Math.max(0, WalletAccounts.number(request.opt(key)).longValue()));
        }
        if (checkout.get("title").toString().isEmpty()) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the checkout title.");
        if ("FIXED".equals(checkout.get("amountMode")) && (long) checkout.get("fixedAmount") <= 0) {
            throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the price.");
        }
        String pageId = "UC" + WalletAccounts.randomDigits(12);
        String slug = request.optString("slug").trim().toLowerCase().replaceAll("[^a-z0-9-]", "");
        checkout.put("pageId", pageId);
        checkout.put("slug", slug.isEmpty() ? pageId.toLowerCase() : slug);
        checkout.put("ownerUserId", userId);
        checkout.put("ownerName", WalletAccounts.text(MemoryStore.get("all_users/" + userId), "name", ""));
        checkout.put("publicUrl", "http://" + System.getProperty("functions.emulator", "127.0.0.1")
                + "/your-firebase-project-id/us-east1/universalCheckoutPageV2?pageId=" + pageId);
        checkout.put("paymentCount", 0L);
        checkout.put("status", "ACTIVE");
        long expiryDays = (long) checkout.get("expiryDays");
        checkout.put("expiresAtMs", expiryDays > 0 ? System.currentTimeMillis() + expiryDays * 86_400_000L : 0L);
        checkout.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("universal_checkouts/" + pageId, checkout);
        return new JSONObject(checkout);
    }

    /** A digital checkout is an UPLOADING draft until its private file (a video's thumbnail and preview too) reaches the upload paths. */
    public static JSONObject prepareDigitalCheckout(JSONObject request) throws Exception {
        if (request.optString("fileName").trim().isEmpty()) throw new FunctionError(400, "INVALID_ARGUMENT", "Choose the file to sell.");
        JSONObject checkout = createCheckout(new JSONObject(request.toString()).put("type", "DIGITAL").put("amountMode", "FIXED").put("unlockMode", "FILE"));
        String folder = "digital_content/" + checkout.get("ownerUserId") + "/" + checkout.get("pageId") + "/";
        boolean video = request.optString("contentType").startsWith("video/");
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("status", "UPLOADING");
        fields.put("managedContent", true);
        fields.put("videoContent", video);
        fields.put("fileName", request.optString("fileName").trim());
        fields.put("contentType", request.optString("contentType").trim());
        fields.put("fileSize", Math.max(0, request.optLong("fileSize", 0)));
        fields.put("previewSeconds", video ? Math.max(0, request.optLong("previewSeconds", 0)) : 0L);
        fields.put("uploadPath", folder + "file");
        fields.put("protectedUrl", folder + "file");
        fields.put("thumbnailUploadPath", video ? folder + "thumbnail" : "");
        fields.put("thumbnailUrl", video ? folder + "thumbnail" : "");
        fields.put("previewUploadPath", video ? folder + "preview" : "");
        MemoryStore.merge("universal_checkouts/" + checkout.get("pageId"), fields);
        return new JSONObject(MemoryStore.get("universal_checkouts/" + checkout.get("pageId")));
    }

    public static JSONObject finalizeDigitalCheckout(JSONObject request) throws Exception {
        Map<String, Object> draft = digitalDraft(request);
        Map<String, Object> fields = Map.of("status", "ACTIVE", "activatedAtMs", System.currentTimeMillis());
        MemoryStore.merge("universal_checkouts/" + draft.get("pageId"), fields);
        draft.putAll(fields);
        return new JSONObject(draft);
    }

    public static JSONObject cancelDigitalCheckoutDraft(JSONObject request) throws Exception {
        Map<String, Object> draft = digitalDraft(request);
        MemoryStore.delete("universal_checkouts/" + draft.get("pageId"));
        return new JSONObject().put("pageId", draft.get("pageId")).put("cancelled", true);
    }

    /** A payment for a paid post of a creator's channel: a checkout, or else a paid video. */
    public static JSONObject prepareVideoPayment(JSONObject request) throws Exception {
        String pageId = request.optString("pageId").trim();
        if (pageId.isEmpty() || MemoryStore.get("universal_checkouts/" + pageId) != null) return createPayment(new JSONObject().put("pageId", pageId));
        return WalletVideos.prepareUniversalPayment(pageId);
    }

    private static Map<String, Object> digitalDraft(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String pageId = request.optString("pageId").trim();
        Map<String, Object> draft = pageId.isEmpty() ? null : MemoryStore.get("universal_checkouts/" + pageId);
        if (draft == null || !userId.equals(draft.get("ownerUserId")) || !"UPLOADING".equals(draft.get("status")) || !"DIGITAL".equals(draft.get("type"))) {
            throw new FunctionError(404, "NOT_FOUND", "Digital checkout draft not found.");
        }
        return draft;
    }

    public static JSONObject listCheckouts(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        return WalletAccounts.page(WalletMobileMoney.mine2("universal_checkouts", "pageId", "ownerUserId", userId), request, "pageId");
    }

    /** A payer's payment of a checkout (by pageId or slug); "amount" for a customer-amount checkout. */
    public static JSONObject createPayment(JSONObject request) throws Exception {
        String key = request.optString("pageId", request.optString("slug")).trim();
        Map<String, Object> checkout = null;
        for (Map<String, Object> row : WalletAccounts.rows("universal_checkouts", "pageId")) {
            if (!key.isEmpty() && (key.equals(row.get("pageId")) || key.equals(row.get("slug")))) checkout = row;
        }
        if (checkout == null || !"ACTIVE".equals(checkout.get("status"))) throw new FunctionError(404, "NOT_FOUND", "Checkout not found.");
        long expiresAt = WalletAccounts.number(checkout.get("expiresAtMs")).longValue();
        long maximumPayments = WalletAccounts.number(checkout.get("maximumPayments")).longValue();
        if ((expiresAt > 0 && expiresAt < System.currentTimeMillis())
                || (maximumPayments > 0 && WalletAccounts.number(checkout.get("paymentCount")).longValue() >= maximumPayments)) {
            throw new FunctionError(409, "FAILED_PRECONDITION", "This checkout is closed.");
        }
        long amount = "FIXED".equals(checkout.get("amountMode")) ? WalletAccounts.number(checkout.get("fixedAmount")).longValue()
                : WalletAccounts.number(request.opt("amount")).longValue();
        long minimum = Math.max(1, WalletAccounts.number(checkout.get("minimumAmount")).longValue());
        long maximum = WalletAccounts.number(checkout.get("maximumAmount")).longValue();
        if (amount < minimum || (maximum > 0 && amount > maximum)) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter an amount from TZS " + minimum + ".");
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("paymentId", "UP" + WalletAccounts.randomDigits(14));
        payment.put("paymentKind", "UNIVERSAL_CHECKOUT");
        payment.put("pageId", checkout.get("pageId"));
        payment.put("title", checkout.get("title"));
        payment.put("description", checkout.get("description"));
        payment.put("ownerName", checkout.get("ownerName"));
        payment.put("ownerUserId", checkout.get("ownerUserId"));
        payment.put("amount", amount);
        payment.put("status", "AWAITING_CONFIRMATION");
        payment.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("universal_payments/" + payment.get("paymentId"), payment);
        return new JSONObject(payment);
    }

    public static JSONObject getPayment(JSONObject request) throws Exception {
        Map<String, Object> payment = payment(request.optString("paymentId"));
        payment.remove("ownerUserId");
        return new JSONObject(payment).put("videoContent", "VIDEO".equals(payment.get("paymentKind"))).put("liveContent", false).put("merchantName", payment.get("ownerName"));
    }

    /** The payer confirms with the PIN: the creator is paid and the payer gets the access. */
    public static JSONObject confirmPayment(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> payment = payment(request.optString("paymentId"));
        WalletTransfers.checkPin(userId, request.optString("pin"));
        if (!"AWAITING_CONFIRMATION".equals(payment.get("status"))) throw new FunctionError(409, "FAILED_PRECONDITION", "This payment is already completed.");
        if ("RADIO".equals(payment.get("paymentKind"))) return WalletRadio.confirmPayment(userId, payment);
        if ("VIDEO".equals(payment.get("paymentKind"))) return WalletVideos.confirmUniversalPayment(userId, payment);
        String ownerId = (String) payment.get("ownerUserId");
        if (ownerId.equals(userId)) throw new FunctionError(400, "INVALID_ARGUMENT", "You cannot pay your own checkout.");
        Map<String, Object> checkout = MemoryStore.get("universal_checkouts/" + payment.get("pageId"));
        long amount = WalletAccounts.number(payment.get("amount")).longValue();
        String transactionId = "UT" + WalletAccounts.randomDigits(14);
        String balanceAfter = WalletTransfers.post(userId, -amount, transactionId, "Checkout payment", "Paid " + payment.get("title"),
                MemoryStore.get("all_users/" + ownerId));
        WalletTransfers.post(ownerId, amount, transactionId, "Checkout payment", "Payment for " + payment.get("title"), MemoryStore.get("all_users/" + userId));
        Map<String, Object> receipt = WalletMerchants.receipt(userId, "UNIVERSAL_CHECKOUT", transactionId, amount, "Wallet", transactionId);
        long now = System.currentTimeMillis();
        long accessDays = WalletAccounts.number(checkout.get("accessDays")).longValue();
        String policy = WalletAccounts.text(checkout, "accessPolicy", "LIFETIME");
        Map<String, Object> access = new LinkedHashMap<>();
        access.put("entitlementId", "ENT" + WalletAccounts.randomDigits(12));
        access.put("userId", userId);
        access.put("pageId", checkout.get("pageId"));
        access.put("title", checkout.get("title"));
        access.put("ownerName", checkout.get("ownerName"));
        access.put("accessPolicy", policy);
        access.put("expiresAt", policy.contains("TIMED") && accessDays > 0 ? Instant.ofEpochMilli(now + accessDays * 86_400_000L).toString() : "");
        access.put("maxAccessUses", "ONE_TIME".equals(policy) ? 1L : "LIMITED".equals(policy) ? WalletAccounts.number(checkout.get("maxAccessUses")).longValue() : 0L);
        access.put("maxDevices", WalletAccounts.number(checkout.get("maxDevices")).longValue());
        access.put("deviceIds", new ArrayList<String>());
        access.put("usageCount", 0L);
        access.put("renewalCount", 0L);
        access.put("status", "ACTIVE");
        access.put("createdAtMs", now);
        MemoryStore.set("universal_access/" + access.get("entitlementId"), access);
        MemoryStore.merge("universal_checkouts/" + checkout.get("pageId"), Map.of("paymentCount", WalletAccounts.number(checkout.get("paymentCount")).longValue() + 1));
        MemoryStore.merge("universal_payments/" + payment.get("paymentId"), Map.of("status", "COMPLETED", "payerUserId", userId,
                "transactionId", transactionId, "entitlementId", access.get("entitlementId")));
        WalletAccounts.notify(ownerId, "PAYMENT", "Checkout payment", "TZS " + amount + " received for " + payment.get("title") + ".", "CHECKOUT", (String) payment.get("pageId"));
        return new JSONObject().put("status", "COMPLETED").put("transactionId", transactionId).put("receiptId", receipt.get("receiptId"))
                .put("entitlementId", access.get("entitlementId")).put("resumeUrl", WalletAccounts.text(checkout, "successUrl", "")).put("balanceAfter", balanceAfter);
    }

    public static JSONObject listMyAccess(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        List<Map<String, Object>> rows = WalletMobileMoney.mine("universal_access", "entitlementId", userId);
        rows.replaceAll(WalletUniversal::current);
        for (Map<String, Object> row : rows) {
            Map<String, Object> checkout = MemoryStore.get("universal_checkouts/" + row.get("pageId"));
            if (checkout != null && checkout.containsKey("videoContent")) row.put("videoContent", checkout.get("videoContent"));
        }
        return WalletAccounts.page(rows, request, "entitlementId");
    }

    public static JSONObject checkAccess(JSONObject request) throws Exception {
        Map<String, Object> access = current(WalletMobileMoney.own("universal_access/", request.optString("entitlementId"), WalletAccounts.sessionUser(request)));
        return content(new JSONObject(access), MemoryStore.get("universal_checkouts/" + access.get("pageId")));
    }

    /** Adds the checkout's content fields that the access screens read: a private file's name, type and size. */
    private static JSONObject content(JSONObject access, Map<String, Object> checkout) throws Exception {
        for (String key : new String[]{"managedContent", "videoContent", "fileName", "contentType", "fileSize", "thumbnailUrl"}) {
            if (checkout != null && checkout.containsKey(key)) access.put(key, checkout.get(key));
        }
        return access;
    }

    /** Opens (OPEN, STREAM, DOWNLOAD) the access on a device, within its expiry, use and device limits. */
    public static JSONObject openAccess(JSONObject request) throws Exception {
        Map<String, Object> access = current(WalletMobileMoney.own("universal_access/", request.optString("entitlementId"), WalletAccounts.sessionUser(request)));
        if (!"ACTIVE".equals(access.get("status"))) throw new FunctionError(403, "PERMISSION_DENIED", "This access is " + access.get("status") + ".");
        List<Object> devices = new ArrayList<>((List<?>) access.get("deviceIds"));
        String deviceId = request.optString("deviceId").trim();
        long maxDevices = WalletAccounts.number(access.get("maxDevices")).longValue();
        if (!deviceId.isEmpty() && !devices.contains(deviceId)) {
            if (maxDevices > 0 && devices.size() >= maxDevices) throw new FunctionError(403, "PERMISSION_DENIED", "The device limit of this access is reached.");
            devices.add(deviceId);
        }
        Map<String, Object> fields = Map.of("deviceIds", devices, "usageCount", WalletAccounts.number(access.get("usageCount")).longValue() + 1,
                "lastAction", request.optString("action", "OPEN"));
        MemoryStore.merge("universal_access/" + access.get("entitlementId"), fields);
        access.putAll(fields);
        Map<String, Object> checkout = MemoryStore.get("universal_checkouts/" + access.get("pageId"));
        return content(new JSONObject(access).put("deviceCount", devices.size()).put("gatewayUrl", WalletAccounts.text(checkout, "protectedUrl", ""))
                .put("storagePath", WalletAccounts.text(checkout, "uploadPath", "")), checkout);
    }

    /** The owner's view of who holds access to a checkout. */
    public static JSONObject listCheckoutSubscribers(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String pageId = request.optString("pageId").trim();
        Map<String, Object> checkout = pageId.isEmpty() ? null : MemoryStore.get("universal_checkouts/" + pageId);
        if (checkout == null || !userId.equals(checkout.get("ownerUserId"))) throw new FunctionError(404, "NOT_FOUND", "Checkout not found.");
        List<Map<String, Object>> rows = WalletAccounts.rows("universal_access", "entitlementId");
        rows.removeIf(row -> !pageId.equals(row.get("pageId")));
        for (Map<String, Object> row : rows) {
            Map<String, Object> customer = MemoryStore.get("all_users/" + row.get("userId"));
            row.put("customerName", WalletAccounts.text(customer, "name", ""));
            row.put("titi4tatiNumber", WalletAccounts.text(customer, "titi4tatiNumber", ""));
        }
        return WalletAccounts.page(rows, request, "entitlementId");
    }

    /** A universal checkout payment, or a radio station's (paid through the same wallet screens). */
    static Map<String, Object> payment(String paymentId) throws FunctionError {
        Map<String, Object> payment = paymentId.trim().isEmpty() ? null : MemoryStore.get("universal_payments/" + paymentId.trim());
        if (payment == null && !paymentId.trim().isEmpty()) payment = MemoryStore.get("radio_payments/" + paymentId.trim());
        if (payment == null) throw new FunctionError(404, "NOT_FOUND", "Payment not found.");
        return payment;
    }

    /** The access with its status brought up to date: EXPIRED past its time, USED_UP past its uses. */
    private static Map<String, Object> current(Map<String, Object> access) {
        String expiresAt = WalletAccounts.text(access, "expiresAt", "");
        long maxUses = WalletAccounts.number(access.get("maxAccessUses")).longValue();
        if ("ACTIVE".equals(access.get("status")) && !expiresAt.isEmpty() && Instant.parse(expiresAt).isBefore(Instant.now())) {
            access.put("status", "EXPIRED");
        } else if ("ACTIVE".equals(access.get("status")) && maxUses > 0 && WalletAccounts.number(access.get("usageCount")).longValue() >= maxUses) {
            access.put("status", "USED_UP");
        }
        return access;
    }
}
