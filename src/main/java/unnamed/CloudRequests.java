/*
 * Static entry points the screens use to reach Cloud Functions, mostly one-line forwarders to
 * ApiClient under several alias names, so callers may use any alias of a group interchangeably.
 * Three methods build their own payloads: setMicLive, createMarketplaceDraft and
 * sendSellerOrderAction. Each first asks ApiClient.sessionPayload for a session payload and stops
 * on null. It then adds its fields and sends the result through ApiClient.invokeFunction or
 * invokeFunctionWithRetry. The class holds no state of its own beyond the two executor references
 * taken from ApiClient.
 */
package unnamed;

import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/** The screens' calls to the Cloud Functions, made through ApiClient. */
public final class CloudRequests {
    /**
     * The same instance as ApiClient.DEFAULT_EXECUTOR, only referenced here, not a new pool.
     */
    public static final ExecutorService defaultExecutor = ApiClient.DEFAULT_EXECUTOR;
    /**
     * Despite its plain name, this is ApiClient's marketplace query executor.
     */
    public static final ExecutorService executor = ApiClient.MARKETPLACE_QUERY_EXECUTOR;

    // Payloads carrying the session token; null (callback already told) when the token is blank.
    public static JSONObject buildSessionRequest(String sessionToken, ResponseCallback callback) {
        return ApiClient.sessionPayload(sessionToken, callback);
    }

    /**
     * Identical to buildSessionRequest; it and the nine methods after it differ only in name.
     */
    public static JSONObject buildPayload(String sessionToken, ResponseCallback callback) {
        return ApiClient.sessionPayload(sessionToken, callback);
    }

    public static JSONObject buildAuthorizedPayload(String sessionToken, ResponseCallback callback) {
        return ApiClient.sessionPayload(sessionToken, callback);
    }

    public static JSONObject buildRequestBody(String sessionToken, ResponseCallback callback) {
        return ApiClient.sessionPayload(sessionToken, callback);
    }

    public static JSONObject authBody(String sessionToken, ResponseCallback callback) {
        return ApiClient.sessionPayload(sessionToken, callback);
    }

    public static JSONObject authPayload(String sessionToken, ResponseCallback callback) {
        return ApiClient.sessionPayload(sessionToken, callback);
    }

    public static JSONObject authorizedRequest(String sessionToken, ResponseCallback callback) {
        return ApiClient.sessionPayload(sessionToken, callback);
    }

    public static JSONObject createRequest(String sessionToken, ResponseCallback callback) {
        return ApiClient.sessionPayload(sessionToken, callback);
    }

    public static JSONObject createRequestBody(String sessionToken, ResponseCallback callback) {
        return ApiClient.sessionPayload(sessionToken, callback);
    }

    public static JSONObject newAuthedPayload(String sessionToken, ResponseCallback callback) {
        return ApiClient.sessionPayload(sessionToken, callback);
    }

    public static JSONObject requireSessionPayload(String sessionToken, ResponseCallback callback) {
        return ApiClient.sessionPayload(sessionToken, callback);
    }

    // Payloads that never fail: a blank token is left out.
    public static JSONObject buildPayload(String sessionToken) {
        // The one-argument buildPayload overload takes no callback, so it goes to
        // buildSessionPayload rather than sessionPayload.
        return ApiClient.buildSessionPayload(sessionToken);
    }

    public static JSONObject buildSessionPayload(String sessionToken) {
        // Same call as the one-argument buildPayload.
        return ApiClient.buildSessionPayload(sessionToken);
    }

    public static JSONObject baseRequest(String sessionToken) {
        // Same call as the one-argument buildPayload.
        return ApiClient.buildSessionPayload(sessionToken);
    }

    public static JSONObject newPayload(String sessionToken) {
        // Same call as the one-argument buildPayload.
        return ApiClient.buildSessionPayload(sessionToken);
    }

    public static void call(String functionName, JSONObject body, ResponseCallback callback) {
        // A plain invoke with no timeout or retry window; callFunction and invokeFunction below do
        // the same.
        ApiClient.invokeFunction(functionName, body, callback);
    }

    public static void callFunction(String functionName, JSONObject body, ResponseCallback callback) {
        // The three-argument callFunction overload; the five-argument one further down takes the
        // retry path instead.
        ApiClient.invokeFunction(functionName, body, callback);
    }

    public static void invokeFunction(String functionName, JSONObject body, ResponseCallback callback) {
        ApiClient.invokeFunction(functionName, body, callback);
    }

    /**
     * Adding the two millisecond limits switches callFunction to
     * ApiClient.invokeFunctionWithRetry; CommentOptionClickListener.delete uses this form with
     * 8000 and 30000.
     */
    public static void callFunction(String functionName, JSONObject body, ResponseCallback callback, int timeoutMs, int maxRetryWindowMs) {
        ApiClient.invokeFunctionWithRetry(functionName, body, callback, timeoutMs, maxRetryWindowMs);
    }

    /**
     * Same call as the five-argument callFunction.
     */
    public static void callFunctionWithTimeouts(String functionName, JSONObject body, ResponseCallback callback, int timeoutMs, int maxRetryWindowMs) {
        ApiClient.invokeFunctionWithRetry(functionName, body, callback, timeoutMs, maxRetryWindowMs);
    }

    /**
     * Same call as the five-argument callFunction.
     */
    public static void callWithTimeouts(String functionName, JSONObject body, ResponseCallback callback, int timeoutMs, int maxRetryWindowMs) {
        ApiClient.invokeFunctionWithRetry(functionName, body, callback, timeoutMs, maxRetryWindowMs);
    }

    public static void invokeFunctionWithRetry(String functionName, JSONObject body, ResponseCallback callback, int timeoutMs, int maxRetryWindowMs) {
        ApiClient.invokeFunctionWithRetry(functionName, body, callback, timeoutMs, maxRetryWindowMs);
    }

    /**
     * Goes to the same ApiClient method as invokeFunctionWithRetry, with the same arguments;
     * nothing here changes how results reach the callback.
     */
    public static void invokeFunctionQuietlyWithRetry(String functionName, JSONObject body, ResponseCallback callback, int timeoutMs, int maxRetryWindowMs) {
        ApiClient.invokeFunctionWithRetry(functionName, body, callback, timeoutMs, maxRetryWindowMs);
    }

    public static void completePendingCallbacks(String callbackKey, String error, JSONObject response) {
        // Key, error and response are passed to ApiClient unchanged.
        ApiClient.completePendingCallbacks(callbackKey, error, response);
    }

    public static String resolveFunctionUrl(String functionName) {
        return ApiClient.resolveFunctionUrl(functionName);
    }

    /**
     * Education payments and universal checkout payments are confirmed through two different
     * ApiClient methods.
     */
    public static void confirmEducationPayment(String sessionToken, String paymentId, String pin, ResponseCallback callback) {
        ApiClient.confirmEducationPayment(sessionToken, paymentId, pin, callback);
    }

    public static void confirmUniversalCheckoutPayment(String sessionToken, String paymentId, String pin, ResponseCallback callback) {
        ApiClient.confirmUniversalCheckoutPayment(sessionToken, paymentId, pin, callback);
    }

    // The PIN confirmation of a LIVE payment prepared by prepareLivePayment.
    public static void submitPin(String sessionToken, String paymentId, String pin, ResponseCallback callback) {
        // Goes to the universal checkout confirmation, not the education one.
        ApiClient.confirmUniversalCheckoutPayment(sessionToken, paymentId, pin, callback);
    }

    public static void createSubscriptionPlan(String sessionToken, String name, String description, long price,
            String billingCycle, int billingIntervalDays, int trialDays, SubscriptionCallback callback) {
        ApiClient.createSubscriptionPlan(sessionToken, name, description, price, billingCycle, billingIntervalDays, trialDays, callback);
    }

    public static void deleteCreatorContent(String sessionToken, String pageId, ResponseCallback callback) {
        ApiClient.deleteCreatorContent(sessionToken, pageId, callback);
    }

    public static void downloadProtectedVideo(String sessionToken, String entitlementId, String deviceId, ResponseCallback callback) {
        // Maps to ApiClient.requestEducationDownload, with the entitlement and device ids passed
        // as given.
        ApiClient.requestEducationDownload(sessionToken, entitlementId, deviceId, callback);
    }

    public static void requestAccess(String sessionToken, String entitlementId, String deviceId, String action, ResponseCallback callback) {
        // Maps to ApiClient.requestUniversalOpenAccess; the action string is forwarded without
        // checks.
        ApiClient.requestUniversalOpenAccess(sessionToken, entitlementId, deviceId, action, callback);
    }

    // The profile answer carries the operation controls (limits) too.
    public static void fetchLimits(String sessionToken, ResponseCallback callback) {
        ApiClient.loadWalletProfile(sessionToken, callback);
    }

    public static void fetchWalletProfile(String sessionToken, ResponseCallback callback) {
        // Same call as fetchLimits, so both receive the same answer.
        ApiClient.loadWalletProfile(sessionToken, callback);
    }

    public static void fetchNotifications(int limit, long cursorCreatedAtMs, ResponseCallback callback, String sessionToken, String cursorId) {
        // Here the session token and cursor id come after the callback, in the same order
        // ApiClient.loadNotifications takes them.
        ApiClient.loadNotifications(limit, cursorCreatedAtMs, callback, sessionToken, cursorId);
    }

    public static void followCreator(String sessionToken, String creatorUserId, boolean follow, ResponseCallback callback) {
        ApiClient.followCreator(sessionToken, creatorUserId, follow, callback);
    }

    public static void loadSellerStore(String query, String ownerUserId, ResponseCallback callback) {
        // Maps to ApiClient.listMarketplaceProducts, filtered by the query and the owner's user
        // id.
        ApiClient.listMarketplaceProducts(query, ownerUserId, callback);
    }

    public static void prepareLivePayment(String pageId, String watchSecret, ResponseCallback callback) {
        // No session token is passed; the page id and watch secret are forwarded as given.
        ApiClient.prepareLivePayment(pageId, watchSecret, callback);
    }

    public static void prepareRadioPayment(String pageId, String listenerId, ResponseCallback callback) {
        // Like prepareLivePayment, it takes no session token, only the page and listener ids.
        ApiClient.prepareRadioPayment(pageId, listenerId, callback);
    }

    public static void requestEducationPayment(String pageId, ResponseCallback callback) {
        ApiClient.requestEducationPayment(pageId, callback);
    }

    public static void startPurchase(String pageId, ResponseCallback callback) {
        // An alias of requestEducationPayment.
        ApiClient.requestEducationPayment(pageId, callback);
    }

    public static void trackShare(String sessionToken, String pageId, ResponseCallback callback) {
        // Maps to ApiClient.recordEducationShare.
        ApiClient.recordEducationShare(sessionToken, pageId, callback);
    }

    public static void submitSettlement(String sessionToken, long amount, String method, String destination, String notes, ResponseCallback callback) {
        // Maps to ApiClient.createSettlementRequest, with the amount as a long.
        ApiClient.createSettlementRequest(sessionToken, amount, method, destination, notes, callback);
    }

    public static void updateAdminMediaControls(String sessionToken, JSONObject controls, String adminWalletPin, ResponseCallback callback) {
        ApiClient.updateAdminMediaControls(sessionToken, controls, adminWalletPin, callback);
    }

    public static void releaseMicStream(String sessionToken, String pageId, String slot, ResponseCallback callback) {
        // Maps to ApiClient.stopRadioMicStream for the given slot.
        ApiClient.stopRadioMicStream(sessionToken, pageId, slot, callback);
    }

    // A mic that is not live is muted.
    public static void setMicLive(String sessionToken, String pageId, String slot, boolean live, ResponseCallback callback) {
        // The session payload comes first; on null the callback has already been answered, so
        // nothing is sent.
        JSONObject payload = ApiClient.sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("pageId", pageId);
            payload.put("slot", slot);
            // The flag is inverted for the server: live true sends muted false, and live false
            // sends muted true.
            payload.put("muted", !live);
        } catch (Exception error) {
            return;
        }
        // Sent once through the plain invoke, without a retry window.
        ApiClient.invokeFunction("radioSetMicMuted", payload, callback);
    }

    public static void createMarketplaceDraft(String sessionToken, JSONObject product, String requestId, ResponseCallback callback) {
        // Returning on null leaves the callback with the failure it got from sessionPayload.
        JSONObject payload = ApiClient.sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            // Every product key is copied on top of the session fields, and put replaces any key
            // the payload already holds.
            Iterator<String> keys = product.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                payload.put(key, product.opt(key));
            }
            // A blank id, for example "   ", becomes "MKTDRAFT-" plus a random UUID, and "  abc "
            // is sent as "abc". A null requestId or product throws inside the try and ends in the
            // failure below.
            payload.put("requestId", requestId.trim().isEmpty()
                    ? "MKTDRAFT-" + UUID.randomUUID().toString()
                    : requestId.trim());
        } catch (Exception error) {
            callback.onFailure("Could not prepare product.");
            return;
        }
        // Sent through the retry path with an 8000 ms timeout and a 35000 ms window, the same
        // values as sendSellerOrderAction.
        ApiClient.invokeFunctionWithRetry("marketplaceCreateProductDraft", payload, callback, 8000, 35000);
    }

    public static void sendSellerOrderAction(String sessionToken, String orderId, String action, String carrier,
            String trackingNumber, ResponseCallback callback) {
        // On null the callback was already told, so the method just returns.
        JSONObject payload = ApiClient.sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("orderId", orderId);
            payload.put("action", action);
            // A null carrier or tracking number is sent as an empty string.
            payload.put("carrier", carrier == null ? "" : carrier);
            payload.put("trackingNumber", trackingNumber == null ? "" : trackingNumber);
            // The reason is always empty from this method.
            payload.put("reason", "");
            // A fresh id is made on every call, so two taps send two different request ids.
            payload.put("requestId", "MKTACT-" + UUID.randomUUID().toString());
        } catch (Exception error) {
            callback.onFailure("Invalid order action");
            return;
        }
        // Uses the same 8000 ms timeout and 35000 ms window as createMarketplaceDraft.
        ApiClient.invokeFunctionWithRetry("marketplaceSellerOrderAction", payload, callback, 8000, 35000);
    }
}
