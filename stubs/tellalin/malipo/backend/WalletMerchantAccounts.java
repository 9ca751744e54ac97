// Stand-in for the merchant account Cloud Functions (applications, dashboard, merchant balance settlements).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * A user applies (merchant_applications/<applicationId>, PENDING_REVIEW, APPROVED or REJECTED); an
 * admin's approval opens merchants/<userId> (status ACTIVE, feeBps, payment limits and the merchant
 * balance: availableBalance, pendingBalance, totalReceived). Payments to the merchant's links go to
 * that balance; a settlement request (settlement_requests/<requestId>) reserves part of it until an
 * admin approves and marks it paid (to the owner's wallet for TELLALIN_WALLET) or rejects it.
 */
public final class WalletMerchantAccounts {
    private WalletMerchantAccounts() {
    }

    public static JSONObject submitApplication(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> application = new LinkedHashMap<>();
        for (String key : new String[]{"businessName", "displayName", "contactName", "email", "phone", "website", "businessType", "description"}) {
            application.put(key, request.optString(key).trim());
        }
        if (application.get("businessName").toString().isEmpty() || application.get("contactName").toString().isEmpty()
                || application.get("phone").toString().isEmpty()) {
            throw new FunctionError(400, "INVALID_ARGUMENT", "Business name, contact name and phone are required.");
        }
        if (MemoryStore.get("merchants/" + userId) != null) throw new FunctionError(409, "ALREADY_EXISTS", "Your merchant account already exists.");
        Map<String, Object> last = latestApplication(userId);
        if (last != null && "PENDING_REVIEW".equals(last.get("status"))) {
            throw new FunctionError(409, "ALREADY_EXISTS", "Your application is already under review.");
        }
        application.put("applicationId", "APP" + WalletAccounts.randomDigits(12));
        application.put("userId", userId);
        application.put("expectedMonthlyVolume", WalletAccounts.number(request.opt("expectedMonthlyVolume")).longValue());
        application.put("status", "PENDING_REVIEW");
        application.put("createdAt", WalletAccounts.now());
        application.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("merchant_applications/" + application.get("applicationId"), application);
        return dashboard(userId);
    }

    public static JSONObject getDashboard(JSONObject request) throws Exception {
        return dashboard(WalletAccounts.sessionUser(request));
    }

    public static JSONObject adminListApplications(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        return WalletAccounts.page(withStatus(request, "merchant_applications", "applicationId"), request, "applicationId");
    }

    /** Opens the merchant account with the fee (basis points) and payment limits the admin chose. */
    public static JSONObject adminApproveApplication(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        Map<String, Object> application = pendingApplication(request);
        String userId = (String) application.get("userId");
        Map<String, Object> merchant = new LinkedHashMap<>();
        merchant.put("merchantId", "MER" + WalletAccounts.randomDigits(10));
        merchant.put("ownerUserId", userId);
        merchant.put("applicationId", application.get("applicationId"));
        merchant.put("businessName", application.get("businessName"));
        merchant.put("displayName", WalletAccounts.text(application, "displayName", "").isEmpty()
                ? application.get("businessName") : application.get("displayName"));
        merchant.put("status", "ACTIVE");
        merchant.put("environment", request.optString("environment", "LIVE"));
        merchant.put("feeBps", Math.max(0, request.optInt("feeBps", 0)));
        merchant.put("minimumPaymentAmount", Math.max(1L, request.optLong("minimumPaymentAmount", 100L)));
        merchant.put("maximumPaymentAmount", Math.max(0L, request.optLong("maximumPaymentAmount", 0L)));
        merchant.put("availableBalance", 0L);
        merchant.put("pendingBalance", 0L);
        merchant.put("totalReceived", 0L);
        merchant.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("merchants/" + userId, merchant);
        return decide(application, "APPROVED", request, "Your merchant account is active.");
    }

    public static JSONObject adminRejectApplication(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        return decide(pendingApplication(request), "REJECTED", request, "Your merchant application was not approved.");
    }

    /** Reserves the amount of the merchant balance for a payout the admin reviews. */
    public static JSONObject createSettlementRequest(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> merchant = active(userId);
        long amount = WalletAccounts.number(request.opt("amount")).longValue();
        if (amount <= 0) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the amount.");
        adjust(userId, -amount, amount, 0);
        Map<String, Object> settlement = new LinkedHashMap<>();
        settlement.put("requestId", "SR" + WalletAccounts.randomDigits(14));
        settlement.put("merchantId", merchant.get("merchantId"));
        settlement.put("ownerUserId", userId);
        settlement.put("amount", amount);
        settlement.put("method", request.optString("method").trim());
        settlement.put("destination", request.optString("destination").trim());
        settlement.put("notes", request.optString("notes").trim());
        settlement.put("status", "PENDING_REVIEW");
        settlement.put("createdAt", WalletAccounts.now());
        settlement.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("settlement_requests/" + settlement.get("requestId"), settlement);
        return new JSONObject(settlement);
    }

    public static JSONObject adminListSettlementRequests(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        request.put("limit", 100);
        return WalletAccounts.page(withStatus(request, "settlement_requests", "requestId"), request, "requestId");
    }

    /** APPROVE a pending request, MARK_PAID an approved one, or REJECT either (the reserve returns). */
    public static JSONObject adminReviewSettlementRequest(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        String requestId = request.optString("requestId").trim();
        Map<String, Object> settlement = requestId.isEmpty() ? null : MemoryStore.get("settlement_requests/" + requestId);
        if (settlement == null) throw new FunctionError(404, "NOT_FOUND", "Settlement request not found.");
        String action = request.optString("action").trim();
        String status = (String) settlement.get("status");
        String userId = (String) settlement.get("ownerUserId");
        long amount = WalletAccounts.number(settlement.get("amount")).longValue();
        String next = "APPROVE".equals(action) && "PENDING_REVIEW".equals(status) ? "APPROVED"
                : "MARK_PAID".equals(action) && "APPROVED".equals(status) ? "PAID"
                : "REJECT".equals(action) && ("PENDING_REVIEW".equals(status) || "APPROVED".equals(status)) ? "REJECTED" : null;
        if (next == null) throw new FunctionError(409, "FAILED_PRECONDITION", "This request cannot be " + action.toLowerCase(java.util.Locale.US).replace('_', ' ') + " now.");
        if (next.equals("PAID")) {
            adjust(userId, 0, -amount, 0);
            if ("TELLALIN_WALLET".equals(settlement.get("method"))) {
                WalletTransfers.post(userId, amount, requestId, "Merchant cash-out", "Merchant balance to wallet", Map.of());
            }
        } else if (next.equals("REJECTED")) {
            adjust(userId, amount, -amount, 0);
        }
        Map<String, Object> fields = Map.of("status", next, "reviewNotes", request.optString("reviewNotes").trim(),
                "providerReference", request.optString("providerReference").trim(), "reviewedAt", WalletAccounts.now());
        MemoryStore.merge("settlement_requests/" + requestId, fields);
        WalletAccounts.notify(userId, "SETTLEMENT", "Settlement " + next.toLowerCase(), "Your settlement of TZS " + amount + " is "
                + next.toLowerCase() + ".", "SETTLEMENT", requestId);
        settlement.putAll(fields);
        return new JSONObject(settlement);
    }

    /** The merchant balance and the completed payments of the last day, 7, 30 and 365 days. */
    public static JSONObject getBusinessSuite(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> merchant = active(userId);
        JSONObject analytics = new JSONObject();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Integer> period : Map.of("today", 1, "week", 7, "month", 30, "year", 365).entrySet()) {
            long count = 0, amount = 0;
            for (Map<String, Object> payment : WalletAccounts.rows("merchant_payments", "paymentId")) {
                if (userId.equals(payment.get("merchantUserId")) && "COMPLETED".equals(payment.get("paymentStatus"))
                        && WalletAccounts.number(payment.get("createdAtMs")).longValue() >= now - period.getValue() * 86_400_000L) {
                    count++;
                    amount += WalletAccounts.number(payment.get("amount")).longValue();
                }
            }
            analytics.put(period.getKey(), new JSONObject().put("count", count).put("amount", amount));
        }
        return new JSONObject().put("merchant", new JSONObject(merchant)).put("analytics", analytics);
    }

    public static JSONObject updateBranding(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        active(userId);
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String key : new String[]{"pageName", "description", "brandColor", "logoUrl", "bannerUrl", "supportPhone", "supportEmail", "receiptFooter"}) {
            fields.put(key, request.optString(key).trim());
        }
        if (!fields.get("pageName").toString().isEmpty()) fields.put("displayName", fields.get("pageName"));
        MemoryStore.merge("merchants/" + userId, fields);
        return new JSONObject().put("merchant", new JSONObject(MemoryStore.get("merchants/" + userId)));
    }

    /** A public payment page of the merchant (merchant_reusable_links/<linkId>), ACTIVE or PAUSED. */
    public static JSONObject createReusableLink(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> merchant = active(userId);
        String title = request.optString("title").trim();
        if (title.isEmpty()) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the page title.");
        String slug = request.optString("slug").trim().toLowerCase(java.util.Locale.US).replaceAll("[^a-z0-9-]", "");
        String linkId = "PL" + WalletAccounts.randomDigits(12);
        if (slug.isEmpty()) slug = linkId.toLowerCase(java.util.Locale.US);
        for (Map<String, Object> link : WalletAccounts.rows("merchant_reusable_links", "linkId")) {
            if (slug.equals(link.get("slug"))) throw new FunctionError(409, "ALREADY_EXISTS", "This page address is taken.");
        }
        Map<String, Object> link = new LinkedHashMap<>();
        link.put("linkId", linkId);
        link.put("merchantUserId", userId);
        link.put("merchantId", merchant.get("merchantId"));
        link.put("type", request.optString("type", "FIXED"));
        link.put("title", title);
        link.put("description", request.optString("description").trim());
        link.put("slug", slug);
        link.put("successUrl", request.optString("successUrl").trim());
        for (String key : new String[]{"fixedAmount", "minimumAmount", "maximumAmount", "goalAmount"}) {
            link.put(key, WalletAccounts.number(request.opt(key)).longValue());
        }
        link.put("publicUrl", "http://" + System.getProperty("functions.emulator", "127.0.0.1") + "/your-firebase-project-id/us-east1/universalWebPayPageV2?slug=" + slug);
        link.put("status", "ACTIVE");
        link.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("merchant_reusable_links/" + linkId, link);
        return new JSONObject(link);
    }

    public static JSONObject listReusableLinks(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        return WalletAccounts.page(WalletMobileMoney.mine2("merchant_reusable_links", "linkId", "merchantUserId", userId), request, "linkId");
    }

    public static JSONObject updateReusableLink(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String linkId = request.optString("linkId").trim();
        String status = request.optString("status").trim();
        Map<String, Object> link = linkId.isEmpty() ? null : MemoryStore.get("merchant_reusable_links/" + linkId);
        if (link == null || !userId.equals(link.get("merchantUserId"))) throw new FunctionError(404, "NOT_FOUND", "Link not found.");
        if (!status.equals("ACTIVE") && !status.equals("PAUSED")) throw new FunctionError(400, "INVALID_ARGUMENT", "Status must be ACTIVE or PAUSED.");
        MemoryStore.merge("merchant_reusable_links/" + linkId, Map.of("status", status));
        link.put("status", status);
        return new JSONObject(link);
    }

    /** A recurring price of the merchant (merchant_subscription_plans/<planId>). */
    public static JSONObject createSubscriptionPlan(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> merchant = active(userId);
        String name = request.optString("name").trim();
        long price = WalletAccounts.number(request.opt("price")).longValue();
        int interval = request.optInt("billingIntervalDays", 30);
        if (name.isEmpty() || price <= 0 || interval <= 0) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the plan name, price and billing interval.");
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put("planId", "SP" + WalletAccounts.randomDigits(12));
        plan.put("merchantUserId", userId);
        plan.put("merchantId", merchant.get("merchantId"));
        plan.put("name", name);
        plan.put("description", request.optString("description").trim());
        plan.put("price", price);
        plan.put("billingCycle", request.optString("billingCycle", "MONTHLY"));
        plan.put("billingIntervalDays", interval);
        plan.put("trialDays", Math.max(0, request.optInt("trialDays", 0)));
        plan.put("status", "ACTIVE");
        plan.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("merchant_subscription_plans/" + plan.get("planId"), plan);
        return new JSONObject(plan);
    }

    /** The user's merchant account when it is ACTIVE; otherwise refused. */
    static Map<String, Object> active(String userId) throws FunctionError {
        Map<String, Object> merchant = MemoryStore.get("merchants/" + userId);
        if (merchant == null || !"ACTIVE".equals(merchant.get("status"))) {
            throw new FunctionError(403, "PERMISSION_DENIED", "Your merchant account is not active.");
        }
        return merchant;
    }

    /**
     * Adds to the merchant's available, pending and received totals; the available balance may not
     * go below zero. Returns the available balance before and after.
     */
    static long[] adjust(String userId, long available, long pending, long received) throws FunctionError {
        Map<String, Object> merchant = MemoryStore.get("merchants/" + userId);
        long before = WalletAccounts.number(merchant.get("availableBalance")).longValue();
        if (before + available < 0) throw new FunctionError(400, "INSUFFICIENT_FUNDS", "Insufficient merchant balance.");
        MemoryStore.merge("merchants/" + userId, Map.of("availableBalance", before + available,
                "pendingBalance", WalletAccounts.number(merchant.get("pendingBalance")).longValue() + pending,
                "totalReceived", WalletAccounts.number(merchant.get("totalReceived")).longValue() + received));
        return new long[]{before, before + available};
    }

    private static JSONObject dashboard(String userId) throws Exception {
        Map<String, Object> merchant = MemoryStore.get("merchants/" + userId);
        Map<String, Object> application = latestApplication(userId);
        JSONObject data = new JSONObject();
        data.put("merchant", merchant == null ? null : new JSONObject(merchant));
        data.put("application", application == null ? null : new JSONObject(application));
        data.put("canCreatePaymentLinks", merchant != null && "ACTIVE".equals(merchant.get("status")));
        return data;
    }

    private static Map<String, Object> latestApplication(String userId) {
        Map<String, Object> latest = null;
        for (Map<String, Object> application : WalletMobileMoney.mine("merchant_applications", "applicationId", userId)) {
            if (latest == null || WalletAccounts.number(application.get("createdAtMs")).compareTo(WalletAccounts.number(latest.get("createdAtMs"))) > 0) {
                latest = application;
            }
        }
        return latest;
    }

    private static Map<String, Object> pendingApplication(JSONObject request) throws FunctionError {
        String applicationId = request.optString("applicationId").trim();
        Map<String, Object> application = applicationId.isEmpty() ? null : MemoryStore.get("merchant_applications/" + applicationId);
        if (application == null || !"PENDING_REVIEW".equals(application.get("status"))) {
            throw new FunctionError(404, "NOT_FOUND", "No pending application has this id.");
        }
        return application;
    }

    private static JSONObject decide(Map<String, Object> application, String status, JSONObject request, String message) throws Exception {
        Map<String, Object> fields = Map.of("status", status, "reviewNotes", request.optString("reviewNotes").trim(), "reviewedAt", WalletAccounts.now());
        MemoryStore.merge("merchant_applications/" + application.get("applicationId"), fields);
        WalletAccounts.notify((String) application.get("userId"), "MERCHANT", "Merchant application " + status.toLowerCase(), message,
                "MERCHANT_APPLICATION", (String) application.get("applicationId"));
        application.putAll(fields);
        return new JSONObject().put("application", new JSONObject(application));
    }

    static List<Map<String, Object>> withStatus(JSONObject request, String collection, String idKey) {
        String status = request.optString("status", "ALL");
        List<Map<String, Object>> rows = WalletAccounts.rows(collection, idKey);
        rows.removeIf(row -> !"ALL".equals(status) && !status.equals(row.get("status")));
        return rows;
    }
}
