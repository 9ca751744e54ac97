/*
 * Turns app actions into JSON request bodies for named server functions and sends them through a
 * shared request pipeline. Most public methods start a body with a session token via
 * sessionPayload, which reports failure and returns null when no token is available. They add
 * their fields and pass the body to invokeFunctionWithRetry. That method classifies the function
 * name to choose an attempt count, a per-attempt timeout, an overall deadline and a thread pool,
 * then hands everything to an ApiRequestTask. Identical read-only requests already in flight share
 * one result through PENDING_CALLBACKS. RETRY_NOT_BEFORE_MILLIS holds per-function backoff times,
 * and the remaining helpers resolve region URLs, pick a network, read responses and classify
 * errors.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the three instance fields and the constructor need an instance; every request method and
 * helper is static and shares the static pools and maps declared here.
 */
public abstract class ApiClient {
    /**
     * Four worker threads serve any call that is not a profile, marketplace or query call, so only
     * four such requests run at once and further ones wait in the pool's queue.
     */
    public static final ExecutorService DEFAULT_EXECUTOR = Executors.newFixedThreadPool(4);
    /**
     * A second name for the same pool object, not a separate pool; tasks sent through either name
     * share the four threads.
     */
    public static final ExecutorService defaultExecutor = DEFAULT_EXECUTOR;
    /**
     * Six threads for the wallet and admin names accepted by isProfileFunction, so these calls do
     * not wait behind a backlog in the other pools.
     */
    public static final ExecutorService PROFILE_EXECUTOR = Executors.newFixedThreadPool(6);
    /**
     * Five threads for non-marketplace names accepted by isQueryFunction.
     */
    public static final ExecutorService QUERY_EXECUTOR = Executors.newFixedThreadPool(5);
    /**
     * Marketplace reads and marketplace commands have separate four-thread pools, so a queue of
     * slow order or product commands cannot hold back listing and product reads.
     */
    public static final ExecutorService MARKETPLACE_QUERY_EXECUTOR = Executors.newFixedThreadPool(4);
    public static final ExecutorService MARKETPLACE_COMMAND_EXECUTOR = Executors.newFixedThreadPool(4);
    /**
     * Bound to the main thread's looper at class load.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Maps a function name to the wall-clock time in milliseconds before which it should not be
     * called again. recordRetryBackoff merges later times into it and waitForRetryWindow sleeps
     * until that time, capped at 30 seconds. No method here removes entries; an entry whose time
     * has passed simply causes no wait.
     */
    public static final ConcurrentHashMap<String, Long> RETRY_NOT_BEFORE_MILLIS = new ConcurrentHashMap<>();
    /**
     * Maps a dedup key (function name, a bar, then the body's JSON text) to every callback waiting
     * on that in-flight request. Adding and removing entries is done while holding this map's
     * monitor, so a key is either absent or owned by exactly one running request.
     */
    public static final ConcurrentHashMap<String, List<ResponseCallback>> PENDING_CALLBACKS = new ConcurrentHashMap<>();

    // The renamed Play services API client shares this name; its subclasses pass these up.
    public Context context;
    /**
     * The constructor stores these values as given for subclasses to use.
     */
    public ApiDescriptor api;
    public Object apiOptions;

    /**
     * Only context, api and apiOptions are kept; the request methods below never read any of these
     * fields.
     */
    public ApiClient(Context context, android.app.Activity activity, ApiDescriptor api, Object apiOptions, ClientSettings settings) {
        this.context = context;
        this.api = api;
        this.apiOptions = apiOptions;
    }

    /**
     * Asks educationOpenAccess for the DOWNLOAD action. The name is not retry-safe, so a single
     * attempt is made; the 8000 ms timeout is raised to the non-retry minimum of 10000 ms, and the
     * 35000 ms window is raised to a 60000 ms deadline.
     */
    public static void requestEducationDownload(
            String sessionToken,
            String entitlementId,
            String deviceId,
            ResponseCallback callback
    ) {
        // A null return means sessionPayload has already called callback.onFailure, so returning
        // here reports the failure exactly once.
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("entitlementId", entitlementId);
            payload.put("deviceId", deviceId);
            payload.put("action", "DOWNLOAD");
        } catch (Exception error) {
            callback.onFailure("Invalid education access");
            return;
        }
        invokeFunctionWithRetry("educationOpenAccess", payload, callback, 8000, 35000);
    }

    /**
     * Like requestEducationDownload but the action comes from the caller and invokeFunction
     * supplies its defaults (20000 ms timeout, 90000 ms window). universalOpenAccess is not in the
     * retry-safe set, so it gets one attempt, and resolveFunctionUrl sends it to us-east1 with a
     * V2 suffix.
     */
    public static void requestUniversalOpenAccess(
            String sessionToken,
            String entitlementId,
            String deviceId,
            String action,
            ResponseCallback callback
    ) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("entitlementId", entitlementId);
            payload.put("deviceId", deviceId);
            payload.put("action", action);
        } catch (Exception error) {
            callback.onFailure("Invalid access");
            return;
        }
        invokeFunction("universalOpenAccess", payload, callback);
    }

    /**
     * Unlike sessionPayload, this never fails and never calls back: a null or blank token simply
     * leaves sessionToken out, so the body goes out anonymously. loadCreatorPosts relies on this
     * to allow signed-out viewing.
     */
    public static JSONObject buildSessionPayload(String sessionToken) {
        JSONObject payload = new JSONObject();
        // A token of only spaces counts as missing; a present token is stored trimmed, so "  abc "
        // is sent as "abc".
        if (sessionToken != null && !sessionToken.trim().isEmpty()) {
            try {
                payload.put("sessionToken", sessionToken.trim());
            } catch (JSONException ignored) {
            }
        }
        return payload;
    }

    /**
     * Returns null instead of throwing for blank text, for text not wrapped in braces, and for
     * text the JSON parser rejects. The argument itself must not be null, because trim is called
     * on it first.
     */
    public static JSONObject parseJsonObject(String raw) {
        if (raw.trim().isEmpty()) return null;
        String trimmed = raw.trim();
        // The brace check turns JSON arrays, quoted strings and HTML error pages into null
        // cheaply, before the parser runs. For example "[1,2]" returns null at this check.
        if (!trimmed.startsWith("{") || !trimmed.endsWith("}")) return null;
        try {
            return new JSONObject(trimmed);
        } catch (JSONException ignored) {
            return null;
        }
    }

    /**
     * The default budget for most calls is a 20000 ms timeout and a 90000 ms retry window;
     * invokeFunctionWithRetry may still raise or clamp both by function class and network state.
     */
    public static void invokeFunction(String functionName, JSONObject body, ResponseCallback callback) {
        invokeFunctionWithRetry(functionName, body, callback, 20000, 90000);
    }

    /**
     * Central dispatcher. The function name must not be null, since it is trimmed first. From the
     * name it derives retry safety, attempt count, timeout and deadline; for query names it merges
     * duplicate requests; then it runs an ApiRequestTask on a pool chosen by name. It returns at
     * once, and results come only through the callback.
     */
    public static void invokeFunctionWithRetry(
            String functionName,
            JSONObject body,
            ResponseCallback callback,
            int timeoutMs,
            int maxRetryWindowMs
    ) {
        String normalizedFunction = functionName.trim();
        // This set decides retry safety: every name here counts as retry-safe through the next
        // expression, so these names can get more than one attempt. Matching uses the trimmed
        // name.
        boolean moneyMovement =
                normalizedFunction.equals("walletRegister") ||
                        normalizedFunction.equals("walletLogin") ||
                        normalizedFunction.equals("walletCreateFirebaseSession") ||
                        normalizedFunction.equals("walletTransfer") ||
                        normalizedFunction.equals("tpayAgentMoveFloat") ||
                        normalizedFunction.equals("walletCreateMobileDeposit") ||
                        normalizedFunction.equals("walletGetMobileDepositStatus") ||
                        normalizedFunction.equals("walletCreateMobileWithdrawal") ||
                        normalizedFunction.equals("walletPurchaseVoucher") ||
                        normalizedFunction.equals("walletPurchaseVouchers") ||
                        normalizedFunction.equals("walletConfirmMerchantPayment") ||
                        normalizedFunction.equals("walletConfirmUniversalCheckoutPayment") ||
                        normalizedFunction.equals("marketplacePrepareOrder") ||
                        normalizedFunction.equals("marketplaceStartConversation") ||
                        normalizedFunction.equals("marketplaceSellerOrderAction") ||
                        normalizedFunction.equals("marketplaceBuyerConfirmDelivery") ||
                        normalizedFunction.equals("marketplaceBuyerRequestRefund") ||
                        normalizedFunction.equals("marketplaceRespondOffer") ||
                        normalizedFunction.equals("marketplaceCreateProductDraft") ||
                        normalizedFunction.equals("marketplaceFinalizeProduct") ||
                        normalizedFunction.equals("marketplaceCancelProductDraft") ||
                        normalizedFunction.equals("marketplacePostMessage") ||
                        normalizedFunction.equals("marketplaceSubmitReview") ||
                        normalizedFunction.equals("marketplaceUpdateProduct") ||
                        normalizedFunction.equals("marketplaceDeleteProduct") ||
                        normalizedFunction.equals("educationClaimFreeContent") ||
                        normalizedFunction.equals("educationOwnerUpdateContent") ||
                        normalizedFunction.equals("chatSendMessage") ||
                        normalizedFunction.equals("chatDeleteMessages") ||
                        normalizedFunction.equals("walletDeleteNotifications") ||
                        normalizedFunction.equals("walletMarkNotificationsRead") ||
                        normalizedFunction.equals("walletMarkNotificationRead") ||
                        normalizedFunction.equals("adminCreateInvestment") ||
                        normalizedFunction.equals("adminApproveInvestmentProfit") ||
                        normalizedFunction.equals("tpayAgentPreviewCashIn") ||
                        normalizedFunction.equals("tpayAgentPreviewCashOut") ||
                        normalizedFunction.equals("tpayAgentRequestCashOut") ||
                        normalizedFunction.equals("tpayAgentConfirmCashOut") ||
                        normalizedFunction.equals("tpayAgentRejectCashOut") ||
                        normalizedFunction.equals("tpayAgentCashIn");
        // Retry-safe names are the set above plus exact names and name prefixes for reads such as
        // walletGet, marketplaceList and publicGet. A name outside all of these, such as
        // socialFollowCreator or merchantCreateSettlementRequest, is sent once and never repeated.
        boolean retrySafe =
                moneyMovement ||
                        normalizedFunction.equals("walletPinStatus") ||
                        normalizedFunction.equals("walletCreateFirebaseSession") ||
                        normalizedFunction.startsWith("walletGet") ||
                        normalizedFunction.startsWith("walletList") ||
                        normalizedFunction.startsWith("walletLookup") ||
                        normalizedFunction.startsWith("adminGet") ||
                        normalizedFunction.startsWith("adminList") ||
                        normalizedFunction.startsWith("adminLookup") ||
                        normalizedFunction.startsWith("marketplaceGet") ||
                        normalizedFunction.startsWith("marketplaceList") ||
                        normalizedFunction.startsWith("merchantGet") ||
                        normalizedFunction.startsWith("merchantList") ||
                        normalizedFunction.startsWith("universalGet") ||
                        normalizedFunction.startsWith("universalList") ||
                        normalizedFunction.startsWith("digitalGet") ||
                        normalizedFunction.startsWith("digitalList") ||
                        normalizedFunction.startsWith("radioGet") ||
                        normalizedFunction.startsWith("radioList") ||
                        normalizedFunction.startsWith("liveGet") ||
                        normalizedFunction.startsWith("liveList") ||
                        normalizedFunction.startsWith("communityList") ||
                        normalizedFunction.startsWith("deliveryList") ||
                        normalizedFunction.startsWith("growthGet") ||
                        normalizedFunction.startsWith("growthList") ||
                        normalizedFunction.startsWith("publicGet") ||
                        normalizedFunction.startsWith("publicList") ||
                        normalizedFunction.startsWith("educationList") ||
                        normalizedFunction.equals("educationVideoDirectAccess") ||
                        normalizedFunction.equals("educationVideoGetCommunity") ||
                        normalizedFunction.equals("educationContentListComments") ||
                        normalizedFunction.equals("tpayAgentGetStatus") ||
                        normalizedFunction.equals("tpayAgentPreviewCashIn") ||
                        normalizedFunction.equals("tpayAgentPreviewCashOut") ||
                        normalizedFunction.equals("tpayAgentListPendingCashOuts") ||
                        normalizedFunction.equals("tpayAgentGetTransactions") ||
                        normalizedFunction.equals("generalVideoListFeed") ||
                        normalizedFunction.equals("generalVideoDirectAccess") ||
                        normalizedFunction.equals("generalVideoGetCommunity") ||
                        normalizedFunction.equals("generalVideoListComments") ||
                        normalizedFunction.equals("creatorOwnerDownloadContent") ||
                        normalizedFunction.equals("chatLookupRegisteredContacts") ||
                        normalizedFunction.equals("chatSearchUsers") ||
                        normalizedFunction.equals("chatListConversations") ||
                        normalizedFunction.equals("chatGetMessages") ||
                        normalizedFunction.equals("chatMarkRead") ||
                        normalizedFunction.equals("verifyPaymentReceipt") ||
                        normalizedFunction.equals("tpayAgentPreviewCashIn");
        // The first matching test decides the count, so order matters. Non-retry-safe gives 1. A
        // profile name gives 2 even if it appears in a later list. The three marketplace reads
        // give 3, the three checkout reads give 6, the long list gives 2, and the command list
        // gives 4; any other retry-safe name gives 5. For example, chatSendMessage is retry-safe
        // through the set above, is not a profile name and is in the command list, so it gets 4.
        // publicGetMediaExperience matches no list and gets 5.
        int attempts = !retrySafe ? 1
                : isProfileFunction(functionName) ? 2
                : ("marketplaceListProducts".equals(functionName)
                || "marketplaceListOrders".equals(functionName)
                || "marketplaceGetProduct".equals(functionName))
                ? 3
                : ("walletGetMobileWithdrawalFee".equals(functionName)
                || "walletGetPaymentForCheckout".equals(functionName)
                || "walletGetUniversalCheckoutPayment".equals(functionName))
                ? 6
                : ("walletLogin".equals(functionName)
                || "walletRegister".equals(functionName)
                || "generalVideoListFeed".equals(functionName)
                || "generalVideoDirectAccess".equals(functionName)
                || "generalVideoGetCommunity".equals(functionName)
                || "generalVideoListComments".equals(functionName)
                || "creatorOwnerDownloadContent".equals(functionName)
                || "educationVideoDirectAccess".equals(functionName)
                || "educationVideoGetCommunity".equals(functionName)
                || "educationContentListComments".equals(functionName)
                || "tpayAgentPreviewCashIn".equals(functionName)
                || "tpayAgentPreviewCashOut".equals(functionName)
                || "tpayAgentConfirmCashOut".equals(functionName)
                || "tpayAgentRejectCashOut".equals(functionName)
                || "tpayAgentGetStatus".equals(functionName)
                || "tpayAgentListPendingCashOuts".equals(functionName)
                || "tpayAgentGetTransactions".equals(functionName)
                || "walletTransfer".equals(functionName)
                || "walletCreateMobileDeposit".equals(functionName)
                || "walletCreateMobileWithdrawal".equals(functionName)
                || "walletPurchaseVoucher".equals(functionName)
                || "walletPurchaseVouchers".equals(functionName)
                || "adminCreateInvestment".equals(functionName)
                || "adminApproveInvestmentProfit".equals(functionName))
                ? 2
                : ("tpayAgentMoveFloat".equals(functionName)
                || "tpayAgentRequestCashOut".equals(functionName)
                || "tpayAgentCashIn".equals(functionName)
                || "walletConfirmMerchantPayment".equals(functionName)
                || "walletConfirmUniversalCheckoutPayment".equals(functionName)
                || "marketplacePrepareOrder".equals(functionName)
                || "marketplaceStartConversation".equals(functionName)
                || "marketplaceSellerOrderAction".equals(functionName)
                || "marketplaceBuyerConfirmDelivery".equals(functionName)
                || "marketplaceBuyerRequestRefund".equals(functionName)
                || "marketplaceRespondOffer".equals(functionName)
                || "marketplaceCreateProductDraft".equals(functionName)
                || "marketplaceFinalizeProduct".equals(functionName)
                || "marketplaceCancelProductDraft".equals(functionName)
                || "marketplacePostMessage".equals(functionName)
                || "marketplaceSubmitReview".equals(functionName)
                || "marketplaceUpdateProduct".equals(functionName)
                || "marketplaceDeleteProduct".equals(functionName)
                || "educationClaimFreeContent".equals(functionName)
                || "educationOwnerUpdateContent".equals(functionName)
                || "chatSendMessage".equals(functionName)
                || "chatSendAttachment".equals(functionName)
                || "chatDeleteMessages".equals(functionName))
                ? 4
                : 5;
        boolean profileFunction = isProfileFunction(functionName);
        // Checked once per call: the network state at the moment of the call sets the larger
        // timeout and deadline floors below for every attempt of this request.
        boolean lowData = isOnMeteredNetwork();
        boolean authFunction = "walletLogin".equals(functionName)
                || "walletRegister".equals(functionName);
        // Profile calls are clamped to 8000..12000 ms, so a default 20000 ms request becomes
        // 12000. Other calls are only raised, to at least 12000 ms if retry-safe or 10000 ms
        // otherwise. For example, educationOpenAccess with 8000 ms becomes 10000 ms, while
        // liveStopStream with 20000 ms stays 20000 ms.
        int boundedTimeoutMs = profileFunction
                ? Math.max(8000, Math.min(12000, timeoutMs))
                : Math.max(retrySafe ? 12000 : 10000, timeoutMs);
        // On a Wi-Fi network without validated internet, each attempt gets at least 45000 ms, or
        // 60000 ms for walletLogin and walletRegister. This may override the profile clamp just
        // applied.
        if (lowData) {
            boundedTimeoutMs = Math.max(authFunction ? 60000 : 45000, boundedTimeoutMs);
        }
        // These five wallet money calls get their own, lower deadline floor below instead of the
        // 70000 ms retry-safe floor.
        boolean heavyFirstUnlock = "walletTransfer".equals(functionName)
                || "walletCreateMobileDeposit".equals(functionName)
                || "walletCreateMobileWithdrawal".equals(functionName)
                || "walletPurchaseVoucher".equals(functionName)
                || "walletPurchaseVouchers".equals(functionName);
        // Deadline floor per class. Login and registration use at least 20000 ms and heavy wallet
        // calls at least 30000 ms; other retry-safe calls use at least 70000 ms and everything
        // else at least 60000 ms, with the caller's window taken when it is larger. Profile calls
        // ignore the caller's window and use fixed values. For example, walletTransfer through
        // invokeFunction takes max(30000, 90000) = 90000 ms, while walletGetProfileV2 takes the
        // fixed 22000 ms.
        int deadlineFloorMs;
        if (authFunction) {
            deadlineFloorMs = Math.max(20000, maxRetryWindowMs);
        } else if (profileFunction) {
            // Deposit and withdrawal status and the withdrawal fee get 30000 ms, voucher offers
            // 45000 ms and purchased vouchers 30000 ms; every other profile call falls to the
            // 22000 ms default.
            if (normalizedFunction.equals("walletGetMobileDepositStatus")
                    || normalizedFunction.equals("walletGetMobileWithdrawalStatus")
                    || normalizedFunction.equals("walletGetMobileWithdrawalFee")) {
                deadlineFloorMs = 30000;
            } else if (normalizedFunction.equals("walletListVoucherOffers")) {
                deadlineFloorMs = 45000;
            } else if (normalizedFunction.equals("walletListPurchasedVouchers")) {
                deadlineFloorMs = 30000;
            } else {
                deadlineFloorMs = 22000;
            }
        } else if (heavyFirstUnlock) {
            deadlineFloorMs = Math.max(30000, maxRetryWindowMs);
        } else if (retrySafe) {
            deadlineFloorMs = Math.max(70000, maxRetryWindowMs);
        } else {
            deadlineFloorMs = Math.max(60000, maxRetryWindowMs);
        }
        // The same unvalidated Wi-Fi state lifts the deadline to at least 60000 ms, or 90000 ms
        // for login and registration, applied after the per-class choice so it can only lengthen
        // it.
        if (lowData) {
            deadlineFloorMs = Math.max(authFunction ? 90000 : 60000, deadlineFloorMs);
        }
        // Identical read-only requests already in flight share one network call.
        String callbackKey = isQueryFunction(functionName)
                ? functionName + "|" + body.toString()
                : null;
        // For non-query calls the caller's callback goes straight to the task and no dedup state
        // is touched. The key compares bodies by their JSON text, so bodies holding the same
        // fields in a different key order would count as different requests.
        ResponseCallback effectiveCallback = callback;
        if (callbackKey != null) {
            // The lookup and the insert must happen under one lock; otherwise two threads could
            // both miss the key and both start a network call, and one set of waiters would be
            // replaced and never notified.
            synchronized (PENDING_CALLBACKS) {
                List<ResponseCallback> waiters = PENDING_CALLBACKS.get(callbackKey);
                // A request with the same key is already running: this caller joins its waiter
                // list and no new task is started. The running request's result is delivered to
                // it.
                if (waiters != null) {
                    waiters.add(callback);
                    return;
                }
                // The first caller owns the network call; its own callback is the first waiter, so
                // it is notified through the same fan-out as later joiners.
                waiters = new ArrayList<>();
                waiters.add(callback);
                PENDING_CALLBACKS.put(callbackKey, waiters);
            }
            // The task reports to this wrapper, which sends one result to every waiter registered
            // under the key and frees the key for the next fresh request.
            effectiveCallback = new ResponseCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    completePendingCallbacks(callbackKey, null, result);
                }

                @Override
                public void onFailure(String message) {
                    completePendingCallbacks(callbackKey, message, null);
                }
            };
        }
        // Pool choice: profile names go to PROFILE_EXECUTOR; marketplace names split by
        // isQueryFunction between the two marketplace pools; other query names go to
        // QUERY_EXECUTOR and the rest to DEFAULT_EXECUTOR. For example, marketplaceListProducts
        // goes to MARKETPLACE_QUERY_EXECUTOR and marketplaceSellerOrderAction to
        // MARKETPLACE_COMMAND_EXECUTOR.
        String executionFunction = functionName.trim();
        ExecutorService executor = isProfileFunction(executionFunction)
                ? PROFILE_EXECUTOR
                : executionFunction.startsWith("marketplace")
                ? isQueryFunction(executionFunction)
                ? MARKETPLACE_QUERY_EXECUTOR
                : MARKETPLACE_COMMAND_EXECUTOR
                : isQueryFunction(executionFunction)
                ? QUERY_EXECUTOR
                : DEFAULT_EXECUTOR;
        // The untrimmed functionName is what the task receives, together with the computed limits
        // and either the caller's callback or the dedup wrapper.
        executor.execute(
                new ApiRequestTask(
                attempts,
                functionName,
                boundedTimeoutMs,
                deadlineFloorMs,
                profileFunction,
                body,
                effectiveCallback,
                        retrySafe
                )
        );
    }

    /**
     * No session token is sent for this request. educationPreparePayment is not retry-safe, so it
     * gets one attempt with a 10000 ms timeout and a 60000 ms deadline after the floors are
     * applied.
     */
    public static void requestEducationPayment(String pageId, ResponseCallback callback) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("pageId", pageId);
        } catch (Exception error) {
            callback.onFailure("Could not prepare education payment");
            return;
        }
        invokeFunctionWithRetry("educationPreparePayment", payload, callback, 8000, 35000);
    }

    /**
     * The listener id is sent under the key watchSecret, the same key prepareLivePayment uses for
     * its secret. publicPrepareRadioPayment gets one attempt and is resolved to us-central1 with
     * no suffix.
     */
    public static void prepareRadioPayment(String pageId, String listenerId, ResponseCallback callback) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("pageId", pageId);
            payload.put("watchSecret", listenerId);
        } catch (Exception error) {
            callback.onFailure("Could not prepare radio Payment ID");
            return;
        }
        invokeFunction("publicPrepareRadioPayment", payload, callback);
    }

    /**
     * Same body shape as prepareRadioPayment; resolveFunctionUrl has no rule for
     * publicPrepareUniversalLivePayment, so it goes to us-central1 under its own name.
     */
    public static void prepareLivePayment(String pageId, String watchSecret, ResponseCallback callback) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("pageId", pageId);
            payload.put("watchSecret", watchSecret);
        } catch (Exception error) {
            callback.onFailure("Could not prepare LIVE Payment ID");
            return;
        }
        invokeFunction("publicPrepareUniversalLivePayment", payload, callback);
    }

    /**
     * Maps a function name to the message shown when its request runs out of time. The first match
     * wins, so the marketplace chat group above must stay before the general marketplace prefix
     * test near the end. Names with no specific text get the generic message. The argument must
     * not be null, because a name that reaches the prefix test has startsWith called on it.
     */
    public static String timeoutMessageFor(String functionName) {
        if ("tpayAgentCashIn".equals(functionName)) {
            return "Cash-in confirmation is taking longer than expected. The request is protected against duplicate credit. You can safely retry the same confirmation.";
        }
        if ("tpayAgentConfirmCashOut".equals(functionName)) {
            return "Cash-out confirmation is taking longer than expected. The settlement is protected against duplicate processing. Check the request status before retrying.";
        }
        if ("tpayAgentRequestCashOut".equals(functionName)) {
            return "Cash-out request is taking longer than expected. Your request is protected against duplicate wallet debit. Please check notifications and transactions before starting another request.";
        }
        if ("walletGetMobileWithdrawalFee".equals(functionName)) {
            return "Withdrawal fee service is taking longer than expected. No money was deducted. Please try again shortly.";
        }
        if ("walletTransfer".equals(functionName)) {
            return "Transfer confirmation is taking longer than expected. Your request is protected against duplicate transfer. Check Transactions, then try again if needed.";
        }
        if ("walletCreateMobileWithdrawal".equals(functionName)) {
            return "Withdrawal confirmation is taking longer than expected. Your request is protected against duplicate debit. Please check withdrawal status before starting a new request.";
        }
        if ("walletCreateMobileDeposit".equals(functionName) || "walletGetMobileDepositStatus".equals(functionName)) {
            return "Deposit service is taking longer than expected. Your deposit attempt is preserved safely and can resume shortly.";
        }
        if ("walletPurchaseVouchers".equals(functionName) || "walletPurchaseVoucher".equals(functionName)) {
            return "Voucher purchase confirmation is taking longer than expected. Your request is protected against duplicate charges. Keep the same voucher selection and tap BUY again to safely confirm the same purchase.";
        }
        if ("walletLogin".equals(functionName) || "walletRegister".equals(functionName)) {
            return "Secure account service is taking longer than expected. Please try again shortly.";
        }
        if ("walletGetPaymentForCheckout".equals(functionName) || "walletGetUniversalCheckoutPayment".equals(functionName)) {
            return "Payment details are taking longer than expected. No payment was made. Please try again shortly.";
        }
        if ("marketplaceListProducts".equals(functionName)) {
            return "Marketplace products could not refresh yet. Please try again shortly.";
        }
        if ("marketplaceListOrders".equals(functionName)) {
            return "Marketplace orders could not refresh yet. No order was changed. Please try again shortly.";
        }
        if ("marketplaceGetProduct".equals(functionName)) {
            return "This product is taking longer than expected to refresh. Recent product details can still be shown while the secure service recovers.";
        }
        if ("marketplaceSellerOrderAction".equals(functionName)) {
            return "The seller order update is taking longer than expected. The action is protected against duplicate processing. Refresh My Orders before trying again.";
        }
        if ("marketplaceBuyerConfirmDelivery".equals(functionName)) {
            return "Delivery confirmation is taking longer than expected. Protected funds cannot be released twice. Refresh My Orders before trying again.";
        }
        if ("marketplaceBuyerRequestRefund".equals(functionName)) {
            return "The refund request is taking longer than expected. Refresh My Orders to check whether it was already recorded.";
        }
        if ("marketplaceSubmitReview".equals(functionName)) {
            return "Your review is taking longer than expected to confirm. Refresh the order before submitting it again.";
        }
        if ("walletLookupRecipient".equals(functionName)) {
            return "Recipient verification is temporarily reconnecting. No transfer was made. Please try again shortly.";
        }
        if ("walletListVoucherOffers".equals(functionName)) {
            return "Voucher stock is temporarily reconnecting. No purchase was made. Please refresh shortly.";
        }
        if ("verifyPaymentReceipt".equals(functionName)) {
            return "Receipt verification is temporarily reconnecting to the secure record center. Please try again shortly.";
        }
        // The four dispute functions share one message; userCreateDispute and the merchant dispute
        // names are sent once, so this text covers their single-attempt timeout as well.
        if ("userCreateDispute".equals(functionName)
                || "userListDisputes".equals(functionName)
                || "merchantListDisputes".equals(functionName)
                || "merchantRespondToDispute".equals(functionName)) {
            return "The Orbitly Wallet Resolution Center is temporarily reconnecting. Your financial records remain protected; please try again shortly.";
        }
        if ("chatSendMessage".equals(functionName)
                || "chatSendAttachment".equals(functionName)
                || "chatDeleteMessages".equals(functionName)
                || "chatListConversations".equals(functionName)
                || "chatLookupRegisteredContacts".equals(functionName)
                || "chatSearchUsers".equals(functionName)
                || "chatStartConversation".equals(functionName)
                || "chatGetMessages".equals(functionName)
                || "chatMarkRead".equals(functionName)) {
            return "Orbitly Messages is reconnecting. Your chat data is protected; please try again shortly.";
        }
        if ("marketplaceStartConversation".equals(functionName)
                || "marketplaceListMessages".equals(functionName)
                || "marketplacePostMessage".equals(functionName)
                || "marketplaceRespondOffer".equals(functionName)) {
            return "Marketplace chat is taking longer than expected. Your request is protected; please try again shortly.";
        }
        // Any other marketplace name not caught above, such as marketplaceListProducts's
        // neighbours marketplaceUpdateProduct or marketplaceDeleteProduct, gets this shared
        // marketplace text.
        if (functionName.startsWith("marketplace")) {
            return "Orbitly Wallet Marketplace is taking longer than expected. No protected payment or order action is duplicated. Please try again shortly.";
        }
        return "Orbitly secure service is taking longer than expected. Please try again shortly.";
    }

    /**
     * The body has no session token. publicGetMediaExperience is both a query and retry-safe, so
     * identical requests for the same kind are merged and each gets up to 5 attempts.
     */
    public static void loadMediaExperience(String kind, ResponseCallback callback) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("kind", kind);
        } catch (JSONException ignored) {
        }
        invokeFunction("publicGetMediaExperience", payload, callback);
    }

    /**
     * Sent without a session token; publicRadioPresence matches no retry-safe rule, so each
     * presence update is a single attempt.
     */
    public static void updateRadioPresence(String pageId, String viewerId, String action, ResponseCallback callback) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("pageId", pageId);
            payload.put("viewerId", viewerId);
            payload.put("action", action);
        } catch (Exception error) {
            return;
        }
        invokeFunction("publicRadioPresence", payload, callback);
    }

    /**
     * Returns "" for a null stream. Otherwise it decodes the stream as UTF-8 and joins all lines
     * with no separators, so line breaks in the body are dropped; JSON still parses this way.
     * Try-with-resources closes the reader, and with it the stream, even when reading fails.
     */
    public static String readStreamFully(InputStream inputStream) throws IOException {
        if (inputStream == null) return "";
        StringBuilder builder = new StringBuilder();
        String line;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        }
        return builder.toString();
    }

    /**
     * Records a share with channel fixed to EXTERNAL. educationContentRecordShare is not
     * retry-safe, so it gets one attempt and resolves to europe-west1 with a V2 suffix through the
     * education prefix rule.
     */
    public static void recordEducationShare(String sessionToken, String pageId, ResponseCallback callback) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("pageId", pageId);
            payload.put("channel", "EXTERNAL");
        } catch (Exception error) {
            callback.onFailure("Could not record share.");
            return;
        }
        invokeFunction("educationContentRecordShare", payload, callback);
    }

    /**
     * Only for retryable statuses. The base delay is 4000 ms for 429, 2000 ms for 503 and 1000 ms
     * otherwise, multiplied by the attempt number with a minimum of 1; the result is then compared
     * with remainingMillis and the whole is capped at 5000 ms for profile names or 30000 ms
     * otherwise. For example, status 503 at attempt 3 with remainingMillis 0 on a non-profile name
     * gives min(30000, max(6000, 0)) = 6000 ms.
     */
    public static void recordRetryBackoff(int statusCode, int attempt, long remainingMillis, String functionName) {
        if (!isRetryableStatus(statusCode)) return;
        long base = statusCode == 429 ? 4000L : statusCode == 503 ? 2000L : 1000L;
        long cap = isProfileFunction(functionName) ? 5000L : 30000L;
        long delay = Math.min(cap, Math.max(Math.min(cap, base * Math.max(1, attempt)), remainingMillis));
        long notBefore = System.currentTimeMillis() + delay;
        // Merging keeps the later of the old and new times, so a short backoff recorded by one
        // request cannot cut short a longer one already set by another request for the same
        // function.
        RETRY_NOT_BEFORE_MILLIS.merge(functionName, notBefore, ApiClient::mergeLaterTimestamp);
    }

    /**
     * Each failure path calls callback.onFailure before returning null, so every caller must
     * return on null without calling the callback again. A null or blank token gives the
     * expired-session message.
     */
    public static JSONObject sessionPayload(String sessionToken, ResponseCallback callback) {
        if (sessionToken != null && !sessionToken.trim().isEmpty()) {
            JSONObject payload = new JSONObject();
            try {
                payload.put("sessionToken", sessionToken.trim());
                return payload;
            } catch (JSONException error) {
                callback.onFailure("Could not prepare secure request.");
                return null;
            }
        }
        callback.onFailure("Your secure session has expired. Please sign in again.");
        return null;
    }

    /**
     * radioSetMicMuted is not retry-safe, so a mute toggle is sent once; the boolean goes into the
     * body as a JSON boolean.
     */
    public static void setRadioMicMuted(
            String sessionToken,
            String pageId,
            String slot,
            boolean muted,
            ResponseCallback callback
    ) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("pageId", pageId);
            payload.put("slot", slot);
            payload.put("muted", muted);
        } catch (Exception error) {
            return;
        }
        invokeFunction("radioSetMicMuted", payload, callback);
    }

    /**
     * The error object must not be null. Its errorCode is trimmed and upper-cased with Locale.US,
     * so " unavailable" matches UNAVAILABLE, and a missing code becomes "". A response is
     * retryable when either the code is in this list or the HTTP status passes isRetryableStatus.
     */
    public static boolean isRetryableErrorResponse(int statusCode, JSONObject error) {
        String errorCode = error
                .optString("errorCode", "")
                .trim()
                .toUpperCase(Locale.US);
        return errorCode.equals("SNIPPE_TIMEOUT")
                || errorCode.equals("SNIPPE_UNAVAILABLE")
                || errorCode.equals("SNIPPE_GATEWAY_DELAY")
                || errorCode.equals("PROVIDER_TIMEOUT")
                || errorCode.equals("PROVIDER_UNAVAILABLE")
                || errorCode.equals("UPSTREAM_TIMEOUT")
                || errorCode.equals("UNAVAILABLE")
                || errorCode.equals("DEADLINE_EXCEEDED")
                || errorCode.equals("ABORTED")
                || errorCode.equals("INTERNAL")
                || errorCode.equals("RESOURCE_EXHAUSTED")
                || errorCode.equals("ECONNRESET")
                || errorCode.equals("ETIMEDOUT")
                || errorCode.equals("EAI_AGAIN")
                || errorCode.equals("14")
                || isRetryableStatus(statusCode);
    }

    /**
     * The step is picked by attempt, clamped to 1..6, so attempt 0 uses the same step as attempt 1
     * and attempts past 6 reuse the last one. A random 150..649 ms jitter is added, the larger of
     * that and remainingMillis is taken, and the sleep is capped at 30000 ms. For example, status
     * 500, attempt 2 and remainingMillis 0 sleep between 2650 and 3149 ms; status 429 uses the
     * rate-limit steps and sleeps 8150..8649 ms.
     */
    public static void sleepBeforeRetry(int attempt, int statusCode, long remainingMillis) {
        long[] standardBackoff = new long[]{0L, 1000L, 2500L, 5000L, 10000L, 18000L, 25000L};
        long[] rateLimitBackoff = new long[]{0L, 4000L, 8000L, 15000L, 25000L, 30000L, 30000L};
        long[] steps = statusCode == 429 ? rateLimitBackoff : standardBackoff;
        int index = Math.max(1, Math.min(attempt, steps.length - 1));
        long jitter = ThreadLocalRandom.current().nextLong(150L, 650L);
        long delay = Math.max(steps[index] + jitter, remainingMillis);
        try {
            Thread.sleep(Math.min(delay, 30000L));
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The follow flag is sent as a JSON boolean. socialFollowCreator is not retry-safe and matches
     * no region rule, so it gets one attempt to us-central1 under its own name.
     */
    public static void followCreator(String sessionToken, String creatorUserId, boolean follow, ResponseCallback callback) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("creatorUserId", creatorUserId);
            payload.put("follow", follow);
        } catch (JSONException error) {
            callback.onFailure("Could not update creator follow.");
            return;
        }
        invokeFunction("socialFollowCreator", payload, callback);
    }

    /**
     * The 180000 ms window passes through unchanged as the deadline, because it exceeds the 60000
     * ms non-retry floor; liveStopStream gets one attempt with a 20000 ms timeout.
     */
    public static void stopLiveStream(String sessionToken, String pageId, ResponseCallback callback) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("pageId", pageId);
        } catch (Exception error) {
            callback.onFailure("Invalid live checkout");
            return;
        }
        invokeFunctionWithRetry("liveStopStream", payload, callback, 20000, 180000);
    }

    /**
     * Same limits as stopLiveStream: radioStopMicStream gets one attempt with a 20000 ms timeout
     * and a 180000 ms deadline.
     */
    public static void stopRadioMicStream(String sessionToken, String pageId, String slot, ResponseCallback callback) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("pageId", pageId);
            payload.put("slot", slot);
        } catch (Exception error) {
            callback.onFailure("Invalid radio microphone");
            return;
        }
        invokeFunctionWithRetry("radioStopMicStream", payload, callback, 20000, 180000);
    }

    /**
     * The session check runs first, so an expired session is reported even when the notification
     * token is also missing. A null or blank token then fails before any request, and a present
     * one is sent trimmed.
     */
    public static void updateFcmToken(String sessionToken, String fcmToken, ResponseCallback callback) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        String token = fcmToken == null ? "" : fcmToken.trim();
        if (token.isEmpty()) {
            callback.onFailure("Notification token is missing.");
            return;
        }
        try {
            payload.put("fcmToken", token);
        } catch (JSONException error) {
            callback.onFailure("Could not prepare notification token.");
            return;
        }
        invokeFunction("walletUpdateFcmToken", payload, callback);
    }

    /**
     * Sleeps until the function's recorded not-before time, never longer than 30000 ms per call. A
     * function with no entry, or with a time already passed, returns at once.
     */
    public static void waitForRetryWindow(String functionName) {
        long waitMillis = RETRY_NOT_BEFORE_MILLIS.getOrDefault(functionName, 0L) - System.currentTimeMillis();
        if (waitMillis <= 0) return;
        try {
            Thread.sleep(Math.min(waitMillis, 30000L));
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The key is removed under the lock, and the waiters are then notified outside it, so a
     * callback that starts the same query again creates a fresh entry instead of joining a
     * finished one. A null error means success. An exception thrown by one waiter is swallowed so
     * the others are still notified.
     */
    public static void completePendingCallbacks(String callbackKey, String error, JSONObject response) {
        List<ResponseCallback> waiters;
        synchronized (PENDING_CALLBACKS) {
            waiters = PENDING_CALLBACKS.remove(callbackKey);
        }
        // A null list means no waiters remain for this key, so there is nothing to notify.
        if (waiters == null) return;
        for (ResponseCallback waiter : waiters) {
            if (waiter != null) {
                try {
                    if (error == null) {
                        waiter.onSuccess(response);
                    } else {
                        waiter.onFailure(error);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Every key from controls is copied into the body after the session token. The PIN is written
     * last, so it replaces any adminWalletPin key that controls carried. A null PIN is sent as "",
     * and a key that fails to copy is skipped. adminUpdateMediaControls is not retry-safe, so it
     * is sent once and resolved to europe-west1 with a V2 suffix through the admin prefix rule.
     */
    public static void updateAdminMediaControls(
            String sessionToken,
            JSONObject controls,
            String adminWalletPin,
            ResponseCallback callback
    ) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        Iterator<String> keys = controls.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                payload.put(key, controls.opt(key));
            } catch (JSONException ignored) {
            }
        }
        try {
            payload.put("adminWalletPin", adminWalletPin == null ? "" : adminWalletPin.trim());
        } catch (JSONException ignored) {
        }
        invokeFunction("adminUpdateMediaControls", payload, callback);
    }

    /**
     * The account number is sent trimmed under the key titi4tatiNumber. A null accountNumber
     * throws inside the try block and is reported as an invalid co-host account. CoHostCallback is
     * accepted wherever a ResponseCallback is expected.
     */
    public static void assignRadioCoHost(String sessionToken, String pageId, String accountNumber, CoHostCallback callback) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("pageId", pageId);
            payload.put("titi4tatiNumber", accountNumber.trim());
        } catch (Exception error) {
            callback.onFailure("Invalid co-host account");
            return;
        }
        invokeFunction("radioAssignCoHost", payload, callback);
    }

    /**
     * The project ID is read through qp1. A null or blank ID, or any ID other than the one
     * expected, logs an error and returns null instead of a URL. A blank region defaults to
     * us-central1; the region must not be null.
     */
    public static String buildFunctionUrl(String region) {
        qp1 firebase = qp1.d();
        firebase.a();
        String projectId = firebase.c.h;
        if (projectId == null || projectId.trim().isEmpty()) {
            AppLog.error("Firebase project ID is unavailable. Add the new google-services.json first.");
            return null;
        }
        String project = projectId.trim();
        if (!"your-firebase-project-id".equals(project)) {
            AppLog.error("Wrong Firebase project configured. Expected your-firebase-project-id but found " + project + ".");
            return null;
        }
        // Set (host:port) by the launcher and tests: the calls go to the local Functions stand-in.
        String emulator = System.getProperty("functions.emulator");
        if (emulator != null) return "http://" + emulator + "/" + project + "/" + (region.trim().isEmpty() ? "us-central1" : region.trim()) + "/";
        return "https://" + (region.trim().isEmpty() ? "us-central1" : region.trim()) + "-" + project + ".cloudfunctions.net/";
    }

    /**
     * The limit is clamped to 1..200, so 0 sends 1 and 500 sends 200. A null conversation id is
     * sent as "". The beforeCreatedAtMs cursor is included only when positive. chatGetMessages is
     * a query, so identical page requests are merged while one is in flight, and a request for a
     * different page has a different body and runs on its own.
     */
    public static void loadChatMessages(
            int limit,
            long beforeCreatedAtMs,
            ResponseCallback callback,
            String sessionToken,
            String conversationId
    ) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("conversationId", conversationId == null ? "" : conversationId);
            payload.put("limit", Math.max(1, Math.min(200, limit)));
            if (beforeCreatedAtMs > 0L) {
                payload.put("beforeCreatedAtMs", beforeCreatedAtMs);
            }
        } catch (JSONException error) {
            callback.onFailure("Could not prepare chat request.");
            return;
        }
        invokeFunction("chatGetMessages", payload, callback);
    }

    /**
     * educationConfirmPayment is not retry-safe, so the PIN confirmation is sent once with a 10000
     * ms timeout and a 60000 ms deadline.
     */
    public static void confirmEducationPayment(String sessionToken, String paymentId, String pin, ResponseCallback callback) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("paymentId", paymentId);
            payload.put("pin", pin);
        } catch (Exception error) {
            callback.onFailure("Invalid education payment");
            return;
        }
        invokeFunctionWithRetry("educationConfirmPayment", payload, callback, 10000, 60000);
    }

    /**
     * walletConfirmUniversalCheckoutPayment is in the money-movement set, so it is retry-safe with
     * 4 attempts, a 20000 ms timeout and a 90000 ms deadline. It runs on DEFAULT_EXECUTOR and is
     * resolved to us-east1 with a V2 suffix.
     */
    public static void confirmUniversalCheckoutPayment(
            String sessionToken,
            String paymentId,
            String pin,
            ResponseCallback callback
    ) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("paymentId", paymentId);
            payload.put("pin", pin);
        } catch (Exception error) {
            callback.onFailure("Invalid payment");
            return;
        }
        invokeFunction("walletConfirmUniversalCheckoutPayment", payload, callback);
    }

    /**
     * The amount goes into the body as a JSON number. merchantCreateSettlementRequest is not
     * retry-safe and matches no region rule, so it is sent once to us-central1.
     */
    public static void createSettlementRequest(
            String sessionToken,
            long amount,
            String method,
            String destination,
            String notes,
            ResponseCallback callback
    ) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("amount", amount);
            payload.put("method", method);
            payload.put("destination", destination);
            payload.put("notes", notes);
        } catch (JSONException error) {
            callback.onFailure("Could not prepare settlement request.");
            return;
        }
        invokeFunction("merchantCreateSettlementRequest", payload, callback);
    }

    /**
     * The 600000 ms window becomes the deadline as given; creatorDeleteContent gets one attempt
     * with a 20000 ms timeout and is resolved to us-east1 as creatorDeleteContentV2.
     */
    public static void deleteCreatorContent(String sessionToken, String pageId, ResponseCallback callback) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("pageId", pageId);
        } catch (Exception error) {
            callback.onFailure("Invalid content");
            return;
        }
        invokeFunctionWithRetry("creatorDeleteContent", payload, callback, 20000, 600000);
    }

    /**
     * discoveryRecordEvent is sent once to us-central1 under its own name.
     */
    public static void recordDiscoveryEvent(String sessionToken, String pageId, String event, ResponseCallback callback) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("pageId", pageId);
            payload.put("event", event);
        } catch (JSONException error) {
            callback.onFailure("Could not record discovery action.");
            return;
        }
        invokeFunction("discoveryRecordEvent", payload, callback);
    }

    /**
     * Maps an app-side function name to a full URL, choosing the region and the deployed name.
     * Most names gain a V2 suffix, a few get V3, and some are renamed. Specific names are tested
     * before the prefix rules, so their order matters: educationOwnerUpdateContent resolves to
     * us-east1 here, although the education prefix rule below would send it to europe-west1. A
     * name that matches nothing, such as socialFollowCreator, goes to us-central1 unchanged.
     */
    public static String resolveFunctionUrl(String functionName) {
        if ("walletListVoucherOffers".equals(functionName)
                || "walletPurchaseVouchers".equals(functionName)
                || "walletListPurchasedVouchers".equals(functionName)) {
            return buildFunctionUrl("europe-west1") + functionName + "V2";
        }
        // This name already carries its suffix, so it is appended as is rather than gaining
        // another V2.
        if ("walletGetProfileV2".equals(functionName)) {
            return buildFunctionUrl("europe-west1").concat(functionName);
        }
        // The deployed name differs from the app-side name only by the V2 suffix, but the region
        // is us-east1 rather than the europe-west1 used by most other wallet calls.
        if ("walletCreateFirebaseSession".equals(functionName)) {
            return buildFunctionUrl("us-east1").concat("walletCreateFirebaseSessionV2");
        }
        if ("walletLookupRecipient".equals(functionName)
                || "walletTransfer".equals(functionName)
                || "walletGetTransactionHistory".equals(functionName)
                || "walletCreateMobileDeposit".equals(functionName)
                || "walletGetMobileDepositStatus".equals(functionName)
                || "walletListMobileDeposits".equals(functionName)
                || "walletGetMobileWithdrawalFee".equals(functionName)
                || "walletCreateMobileWithdrawal".equals(functionName)
                || "walletGetMobileWithdrawalStatus".equals(functionName)
                || "walletListMobileWithdrawals".equals(functionName)) {
            return buildFunctionUrl("europe-west1") + functionName + "V2";
        }
        if ("walletPinStatus".equals(functionName)
                || "walletSetPin".equals(functionName)
                || "walletChangePin".equals(functionName)
                || "walletResetPin".equals(functionName)
                || "walletChangeAccountPassword".equals(functionName)
                || "walletRecoverAccountPassword".equals(functionName)) {
            return buildFunctionUrl("europe-west1") + functionName + "V2";
        }
        if ("walletGetMyInvestments".equals(functionName)
                || "adminListActiveInvestments".equals(functionName)
                || "adminLookupUser".equals(functionName)
                || "adminCreateInvestment".equals(functionName)
                || "adminApproveInvestmentProfit".equals(functionName)) {
            return buildFunctionUrl("europe-west1") + functionName + "V2";
        }
        if ("walletGetNotifications".equals(functionName)
                || "walletMarkNotificationRead".equals(functionName)
                || "walletDeleteNotifications".equals(functionName)
                || "walletMarkNotificationsRead".equals(functionName)) {
            return buildFunctionUrl("europe-west1") + functionName + "V2";
        }
        if ("verifyPaymentReceipt".equals(functionName)
                || "userCreateDispute".equals(functionName)
                || "userListDisputes".equals(functionName)
                || "merchantListDisputes".equals(functionName)
                || "merchantRespondToDispute".equals(functionName)) {
            return buildFunctionUrl("us-east1") + functionName + "V2";
        }
        if ("adminListDisputes".equals(functionName)
                || "adminUpdateDispute".equals(functionName)) {
            return buildFunctionUrl("us-east1") + functionName + "V3";
        }
        if ("adminSendDirectNotification".equals(functionName)
                || "adminListDirectNotifications".equals(functionName)) {
            return buildFunctionUrl("us-east1") + functionName + "V3";
        }
        // Several names here are sent under a different deployed name; for example
        // publicGetCreatorChannel is sent as creatorManageGetChannelV2, and
        // tpayAgentRequestCashOut below as tpayAgentInstantCashOutV2.
        if ("publicGetCreatorChannel".equals(functionName)) {
            return buildFunctionUrl("us-east1").concat("creatorManageGetChannelV2");
        }
        if ("creatorListConnections".equals(functionName)) {
            return buildFunctionUrl("us-east1").concat("creatorListConnectionsV2");
        }
        if ("creatorDeleteContent".equals(functionName)) {
            return buildFunctionUrl("us-east1").concat("creatorDeleteContentV2");
        }
        if ("creatorOwnerDownloadContent".equals(functionName)) {
            return buildFunctionUrl("us-east1").concat("creatorOwnerDownloadContentV2");
        }
        if ("generalVideoUpdateMetadata".equals(functionName)) {
            return buildFunctionUrl("us-east1").concat("creatorUpdateGeneralVideoMetadataV2");
        }
        if ("generalVideoDeleteComment".equals(functionName)) {
            return buildFunctionUrl("us-east1").concat("moderationGeneralVideoDeleteCommentV2");
        }
        if ("educationContentDeleteComment".equals(functionName)) {
            return buildFunctionUrl("us-east1").concat("moderationEducationDeleteCommentV2");
        }
        if ("tpayAgentPreviewCashOut".equals(functionName)) {
            return buildFunctionUrl("us-east1").concat("tpayAgentPreviewCashOutV2");
        }
        if ("tpayAgentRequestCashOut".equals(functionName)) {
            return buildFunctionUrl("us-east1").concat("tpayAgentInstantCashOutV2");
        }
        if ("tpayAgentListRecentCashOuts".equals(functionName)) {
            return buildFunctionUrl("us-east1").concat("tpayAgentListRecentCashOutsV2");
        }
        if ("universalCreateCheckout".equals(functionName)
                || "universalListCheckouts".equals(functionName)
                || "publicCreateUniversalCheckoutPayment".equals(functionName)
                || "publicPrepareUniversalVideoPayment".equals(functionName)
                || "publicWatchUniversalVideoPayment".equals(functionName)
                || "walletGetUniversalCheckoutPayment".equals(functionName)
                || "walletConfirmUniversalCheckoutPayment".equals(functionName)
                || "publicConfirmUniversalWebPayment".equals(functionName)
                || "universalVideoResume".equals(functionName)
                || "universalVideoPlayer".equals(functionName)
                || "universalWebPayPage".equals(functionName)
                || "universalListMyAccess".equals(functionName)
                || "universalCheckAccess".equals(functionName)
                || "universalOpenAccess".equals(functionName)
                || "universalAccessGateway".equals(functionName)
                || "universalListCheckoutSubscribers".equals(functionName)
                || "universalCheckoutPage".equals(functionName)) {
            return buildFunctionUrl("us-east1") + functionName + "V2";
        }
        if ("chatLookupRegisteredContacts".equals(functionName)
                || "chatSearchUsers".equals(functionName)
                || "chatStartConversation".equals(functionName)
                || "chatListConversations".equals(functionName)
                || "chatGetMessages".equals(functionName)
                || "chatMarkRead".equals(functionName)
                || "chatSendMessage".equals(functionName)
                || "chatSendAttachment".equals(functionName)
                || "chatDeleteMessages".equals(functionName)) {
            return buildFunctionUrl("us-east1") + functionName + "V2";
        }
        if ("educationOwnerUpdateContent".equals(functionName)) {
            return buildFunctionUrl("us-east1").concat("educationOwnerUpdateContentV2");
        }
        // Any marketplace or delivery name not matched above, such as marketplaceListProducts,
        // becomes us-east1 plus the name plus V2.
        if (functionName.startsWith("marketplace")
                || functionName.startsWith("delivery")) {
            return buildFunctionUrl("us-east1") + functionName + "V2";
        }
        if (functionName.startsWith("generalVideo")) {
            return buildFunctionUrl("europe-west1") + functionName + "V2";
        }
        if (functionName.startsWith("education")) {
            return buildFunctionUrl("europe-west1") + functionName + "V2";
        }
        if (functionName.startsWith("admin")) {
            return buildFunctionUrl("europe-west1") + functionName + "V2";
        }
        return buildFunctionUrl("us-central1").concat(functionName);
    }

    /**
     * Works with or without a session: the token is added only when it is not blank, and it is
     * stored as given rather than trimmed. publicGetCreatorChannel is a query, so identical
     * channel requests in flight are merged.
     */
    public static void loadCreatorChannel(String sessionToken, String ownerUserId, ResponseCallback callback) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("ownerUserId", ownerUserId);
            if (sessionToken != null && !sessionToken.trim().isEmpty()) {
                payload.put("sessionToken", sessionToken);
            }
        } catch (Exception error) {
            callback.onFailure("Could not load creator channel.");
            return;
        }
        invokeFunction("publicGetCreatorChannel", payload, callback);
    }

    /**
     * walletGetProfileV2 is a profile function: the default 20000 ms timeout is clamped to 12000
     * ms, the deadline becomes the fixed 22000 ms, it gets 2 attempts and it runs on
     * PROFILE_EXECUTOR.
     */
    public static void loadWalletProfile(String sessionToken, ResponseCallback callback) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        invokeFunction("walletGetProfileV2", payload, callback);
    }

    /**
     * The page size is clamped to 1..50, so 0 becomes 1 and 100 becomes 50. Both cursor fields are
     * sent only when set: a blank id or a non-positive time is left out, which requests the first
     * page.
     */
    public static void loadNotifications(
            int limit,
            long cursorCreatedAtMs,
            ResponseCallback callback,
            String sessionToken,
            String cursorId
    ) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        int boundedLimit = Math.max(1, Math.min(50, limit));
        try {
            payload.put("limit", boundedLimit);
            String trimmedCursorId = cursorId == null ? "" : cursorId.trim();
            if (!trimmedCursorId.isEmpty()) {
                payload.put("cursorId", trimmedCursorId);
            }
            if (cursorCreatedAtMs > 0L) {
                payload.put("cursorCreatedAtMs", cursorCreatedAtMs);
            }
        } catch (JSONException error) {
            callback.onFailure("Unable to prepare notification request.");
            return;
        }
        invokeFunction("walletGetNotifications", payload, callback);
    }

    /**
     * growthCreateShareLink matches only the growthGet and growthList prefixes of the retry-safe
     * rules by name shape, not by prefix, so it is sent once with a 20000 ms timeout and a 90000
     * ms deadline.
     */
    public static void createShareLink(
            String sessionToken,
            String pageId,
            String title,
            String targetUrl,
            ResponseCallback callback
    ) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("pageId", pageId);
            payload.put("title", title);
            payload.put("targetUrl", targetUrl);
        } catch (JSONException error) {
            callback.onFailure("Could not create share link.");
            return;
        }
        invokeFunction("growthCreateShareLink", payload, callback);
    }

    // True when a Wi-Fi network is present but not validated for internet access.
    public static boolean isOnMeteredNetwork() {
        // The connectivity service is looked up through the qp1 instance. Only the first Wi-Fi
        // network in getAllNetworks order is examined. With no Wi-Fi network, no manager, or any
        // exception, the answer is false.
        try {
            qp1 firebase = qp1.d();
            firebase.a();
            ConnectivityManager manager = (ConnectivityManager)
                    firebase.a.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) return false;
            for (Network network : manager.getAllNetworks()) {
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
                if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * A name here has its identical in-flight requests merged in invokeFunctionWithRetry and is
     * sent to a query pool. The name must not be null, because it is trimmed first. Prefix rules
     * admit any name that starts with, for example, walletGet or publicList.
     */
    public static boolean isQueryFunction(String functionName) {
        String normalizedFunction = functionName.trim();
        return normalizedFunction.equals("walletPinStatus")
                || normalizedFunction.equals("walletCreateFirebaseSession")
                || normalizedFunction.startsWith("walletGet")
                || normalizedFunction.startsWith("walletList")
                || normalizedFunction.startsWith("walletLookup")
                || normalizedFunction.startsWith("adminGet")
                || normalizedFunction.startsWith("adminList")
                || normalizedFunction.startsWith("adminLookup")
                || normalizedFunction.startsWith("marketplaceGet")
                || normalizedFunction.startsWith("marketplaceList")
                || normalizedFunction.startsWith("merchantGet")
                || normalizedFunction.startsWith("merchantList")
                || normalizedFunction.startsWith("universalGet")
                || normalizedFunction.startsWith("universalList")
                || normalizedFunction.startsWith("digitalGet")
                || normalizedFunction.startsWith("digitalList")
                || normalizedFunction.startsWith("radioGet")
                || normalizedFunction.startsWith("radioList")
                || normalizedFunction.startsWith("liveGet")
                || normalizedFunction.startsWith("liveList")
                || normalizedFunction.startsWith("communityList")
                || normalizedFunction.startsWith("deliveryList")
                || normalizedFunction.startsWith("growthGet")
                || normalizedFunction.startsWith("growthList")
                || normalizedFunction.startsWith("publicGet")
                || normalizedFunction.startsWith("publicList")
                || normalizedFunction.startsWith("educationList")
                || normalizedFunction.equals("educationVideoDirectAccess")
                || normalizedFunction.equals("educationVideoGetCommunity")
                || normalizedFunction.equals("educationContentListComments")
                || normalizedFunction.equals("tpayAgentGetStatus")
                || normalizedFunction.equals("tpayAgentPreviewCashIn")
                || normalizedFunction.equals("tpayAgentPreviewCashOut")
                || normalizedFunction.equals("tpayAgentListPendingCashOuts")
                || normalizedFunction.equals("tpayAgentGetTransactions")
                || normalizedFunction.equals("generalVideoListFeed")
                || normalizedFunction.equals("generalVideoDirectAccess")
                || normalizedFunction.equals("generalVideoGetCommunity")
                || normalizedFunction.equals("generalVideoListComments")
                || normalizedFunction.equals("chatLookupRegisteredContacts")
                || normalizedFunction.equals("chatSearchUsers")
                || normalizedFunction.equals("chatListConversations")
                || normalizedFunction.equals("chatGetMessages")
                || normalizedFunction.equals("chatMarkRead")
                || normalizedFunction.equals("verifyPaymentReceipt")
                || normalizedFunction.equals("userListDisputes");
    }

    /**
     * Null-safe, unlike the other name tests: null becomes "" and matches nothing. A name here
     * gets 2 attempts, the 8000..12000 ms timeout clamp, the fixed profile deadlines, a 5000 ms
     * backoff cap and PROFILE_EXECUTOR.
     */
    public static boolean isProfileFunction(String functionName) {
        String normalizedFunction = functionName == null ? "" : functionName.trim();
        return normalizedFunction.equals("walletGetProfile")
                || normalizedFunction.equals("walletGetProfileV2")
                || normalizedFunction.equals("walletLookupRecipient")
                || normalizedFunction.equals("walletGetTransactionHistory")
                || normalizedFunction.equals("walletListVoucherOffers")
                || normalizedFunction.equals("walletListPurchasedVouchers")
                || normalizedFunction.equals("walletGetMobileDepositStatus")
                || normalizedFunction.equals("walletListMobileDeposits")
                || normalizedFunction.equals("walletGetMobileWithdrawalFee")
                || normalizedFunction.equals("walletGetMobileWithdrawalStatus")
                || normalizedFunction.equals("walletListMobileWithdrawals")
                || normalizedFunction.equals("walletPinStatus")
                || normalizedFunction.equals("walletGetMyInvestments")
                || normalizedFunction.equals("adminListActiveInvestments")
                || normalizedFunction.equals("adminLookupUser");
    }

    /**
     * Request timeout, too early, rate limiting and the server-side 500, 502, 503 and 504 statuses
     * count as retryable; any other status, including 501, does not.
     */
    public static boolean isRetryableStatus(int statusCode) {
        return statusCode == 408
                || statusCode == 425
                || statusCode == 429
                || statusCode == 500
                || statusCode == 502
                || statusCode == 503
                || statusCode == 504;
    }

    /**
     * buildSessionPayload lets signed-out viewers load posts; a null creator id is sent as "".
     * generalVideoListFeed gets 2 attempts, its 6000 ms timeout is raised to 12000 ms, and its
     * 20000 ms window becomes a 70000 ms deadline.
     */
    public static void loadCreatorPosts(String sessionToken, String creatorUserId, ResponseCallback callback) {
        JSONObject payload = buildSessionPayload(sessionToken);
        try {
            payload.put("creatorUserId", creatorUserId == null ? "" : creatorUserId);
        } catch (Exception error) {
            callback.onFailure("Could not load creator posts.");
            return;
        }
        invokeFunctionWithRetry("generalVideoListFeed", payload, callback, 6000, 20000);
    }

    /**
     * The stock window is clamped to 10..20, so 5 sends 10 and 50 sends 20.
     * walletListVoucherOffers is a profile function with a 45000 ms deadline and is resolved to
     * europe-west1 as walletListVoucherOffersV2.
     */
    public static void listVoucherOffers(String sessionToken, String brand, int stockWindow, ResponseCallback callback) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("brand", brand);
            payload.put("stockWindow", Math.max(10, Math.min(20, stockWindow)));
        } catch (JSONException error) {
            callback.onFailure("Could not prepare voucher request.");
            return;
        }
        invokeFunction("walletListVoucherOffers", payload, callback);
    }

    /**
     * Every field of product is copied into the body after the session token. A blank requestId is
     * replaced by MKTDRAFT- plus a random UUID, and a non-blank one is sent trimmed, so repeating
     * a call with the same id sends the same identifier. A null requestId throws inside the try
     * block and is reported as a preparation failure. The call gets 4 attempts, a 12000 ms timeout
     * and a 70000 ms deadline on MARKETPLACE_COMMAND_EXECUTOR.
     */
    public static void createProductDraft(
            String sessionToken,
            JSONObject product,
            String requestId,
            ProductDraftCallback callback
    ) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            Iterator<String> keys = product.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                payload.put(key, product.opt(key));
            }
            // The id is created once, before the task runs, so every retry attempt of this one
            // call carries the same requestId.
            payload.put("requestId", requestId.trim().isEmpty()
                    ? "MKTDRAFT-" + UUID.randomUUID().toString()
                    : requestId.trim());
        } catch (Exception error) {
            callback.onFailure("Could not prepare product.");
            return;
        }
        invokeFunctionWithRetry("marketplaceCreateProductDraft", payload, callback, 8000, 35000);
    }

    /**
     * No session token. A failed put is ignored and the request is sent anyway. Up to 3 attempts
     * are made with a 12000 ms timeout and a 70000 ms deadline, and identical searches already in
     * flight are merged on MARKETPLACE_QUERY_EXECUTOR.
     */
    public static void listMarketplaceProducts(String query, String ownerUserId, ResponseCallback callback) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("query", query);
            payload.put("category", "ALL");
            payload.put("ownerUserId", ownerUserId == null ? "" : ownerUserId);
        } catch (Exception ignored) {
        }
        invokeFunctionWithRetry("marketplaceListProducts", payload, callback, 8000, 20000);
    }

    /**
     * A new MKTACT- request id is made per call, so attempts inside one call share it while a
     * second call for the same action carries a different one. Null carrier and tracking number
     * are sent as "", and reason is always "". The action gets 4 attempts, a 12000 ms timeout and
     * a 70000 ms deadline.
     */
    public static void performSellerOrderAction(
            String sessionToken,
            String orderId,
            String action,
            String carrier,
            String trackingNumber,
            OrderActionCallback callback
    ) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("orderId", orderId);
            payload.put("action", action);
            payload.put("carrier", carrier == null ? "" : carrier);
            payload.put("trackingNumber", trackingNumber == null ? "" : trackingNumber);
            payload.put("reason", "");
            payload.put("requestId", "MKTACT-" + UUID.randomUUID().toString());
        } catch (Exception error) {
            callback.onFailure("Invalid order action");
            return;
        }
        invokeFunctionWithRetry("marketplaceSellerOrderAction", payload, callback, 8000, 35000);
    }

    /**
     * merchantCreateSubscriptionPlan matches none of the merchantGet or merchantList rules, so
     * plan creation is sent once to us-central1.
     */
    public static void createSubscriptionPlan(
            String sessionToken,
            String name,
            String description,
            long price,
            String billingCycle,
            int billingIntervalDays,
            int trialDays,
            SubscriptionCallback callback
    ) {
        JSONObject payload = sessionPayload(sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("name", name);
            payload.put("description", description);
            payload.put("price", price);
            payload.put("billingCycle", billingCycle);
            payload.put("billingIntervalDays", billingIntervalDays);
            payload.put("trialDays", trialDays);
        } catch (Exception error) {
            callback.onFailure("Could not prepare subscription plan.");
            return;
        }
        invokeFunction("merchantCreateSubscriptionPlan", payload, callback);
    }

    // Prefers a validated bound/active network, then any Wi-Fi with internet, before the default route.
    public static HttpURLConnection openConnectionOnBestNetwork(URL url) throws IOException {
        try {
            qp1 firebase = qp1.d();
            firebase.a();
            ConnectivityManager manager = (ConnectivityManager)
                    firebase.a.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                Network activeNetwork = manager.getActiveNetwork();
                Network boundNetwork = manager.getBoundNetworkForProcess();
                // A network bound to the process is used only when it is validated; an unvalidated
                // bound network is skipped and the active network is tried next.
                if (boundNetwork != null) {
                    NetworkCapabilities capabilities = manager.getNetworkCapabilities(boundNetwork);
                    if (capabilities != null
                            && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                        return (HttpURLConnection) boundNetwork.openConnection(url);
                    }
                }
                if (activeNetwork != null) {
                    NetworkCapabilities capabilities = manager.getNetworkCapabilities(activeNetwork);
                    if (capabilities != null
                            && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                        return (HttpURLConnection) activeNetwork.openConnection(url);
                    }
                }
                // Without a validated active network, the first Wi-Fi network that claims internet
                // access is used even if it is not validated.
                for (Network network : manager.getAllNetworks()) {
                    if (network != null) {
                        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
                        if (capabilities != null
                                && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                            return (HttpURLConnection) network.openConnection(url);
                        }
                    }
                }
                // Then the active network is used regardless of its capabilities. The system
                // default from url.openConnection is used only when there is no manager or no
                // network, or when a SecurityException or IllegalStateException was raised.
                if (activeNetwork != null) {
                    return (HttpURLConnection) activeNetwork.openConnection(url);
                }
            }
        } catch (SecurityException | IllegalStateException ignored) {
        }
        return (HttpURLConnection) url.openConnection();
    }

    /**
     * Used as the merge function for RETRY_NOT_BEFORE_MILLIS; for example, old 12000 and new 9000
     * keep 12000, so an existing later retry time is never moved earlier.
     */
    private static long mergeLaterTimestamp(long oldValue, long newValue) {
        return Math.max(oldValue, newValue);
    }

    // The other names under which the app's classes call the methods above.
    public static JSONObject buildSessionRequest(String sessionToken, ResponseCallback callback) { return sessionPayload(sessionToken, callback); }
    public static JSONObject authPayload(String sessionToken, ResponseCallback callback) { return sessionPayload(sessionToken, callback); }
    public static JSONObject authorizedPayload(String sessionToken, ResponseCallback callback) { return sessionPayload(sessionToken, callback); }
    public static JSONObject buildRequest(String sessionToken, ResponseCallback callback) { return sessionPayload(sessionToken, callback); }
    public static JSONObject createRequest(String sessionToken, ResponseCallback callback) { return sessionPayload(sessionToken, callback); }
    public static JSONObject prepareRequest(String sessionToken, ResponseCallback callback) { return sessionPayload(sessionToken, callback); }
    /**
     * The one-argument forms never call back and never return null: a missing token just leaves
     * sessionToken out of the body. The two-argument forms above fail through the callback and
     * return null.
     */
    public static JSONObject buildRequest(String sessionToken) { return buildSessionPayload(sessionToken); }
    public static JSONObject sessionPayload(String sessionToken) { return buildSessionPayload(sessionToken); }
    public static void call(String functionName, JSONObject body, ResponseCallback callback) { invokeFunction(functionName, body, callback); }
    public static void callAction(String functionName, JSONObject body, ResponseCallback callback) { invokeFunction(functionName, body, callback); }
    public static void invoke(String functionName, JSONObject body, ResponseCallback callback) { invokeFunction(functionName, body, callback); }
    public static void callFunction(String functionName, JSONObject body, ResponseCallback callback) { invokeFunction(functionName, body, callback); }
    public static void callFunction(String functionName, JSONObject body, ResponseCallback callback, int timeoutMs, int maxRetryWindowMs) { invokeFunctionWithRetry(functionName, body, callback, timeoutMs, maxRetryWindowMs); }
    public static void callWithTimeouts(String functionName, JSONObject body, ResponseCallback callback, int timeoutMs, int maxRetryWindowMs) { invokeFunctionWithRetry(functionName, body, callback, timeoutMs, maxRetryWindowMs); }
    public static void invokeFunctionWithTimeouts(String functionName, JSONObject body, ResponseCallback callback, int timeoutMs, int maxRetryWindowMs) { invokeFunctionWithRetry(functionName, body, callback, timeoutMs, maxRetryWindowMs); }
    /**
     * Goes to the education payment confirmation, not the universal checkout one.
     */
    public static void confirmPayment(String sessionToken, String paymentId, String pin, ResponseCallback callback) { confirmEducationPayment(sessionToken, paymentId, pin, callback); }
    public static void createMerchantSettlement(String sessionToken, long amount, String method, String destination, String notes, ResponseCallback callback) { createSettlementRequest(sessionToken, amount, method, destination, notes, callback); }
    public static void fetchChatMessages(int limit, long beforeCreatedAtMs, ResponseCallback callback, String sessionToken, String conversationId) { loadChatMessages(limit, beforeCreatedAtMs, callback, sessionToken, conversationId); }
    public static void fetchNotifications(int limit, long cursorCreatedAtMs, ResponseCallback callback, String sessionToken, String cursorId) { loadNotifications(limit, cursorCreatedAtMs, callback, sessionToken, cursorId); }
    public static void fetchWalletNotifications(int limit, long cursorCreatedAtMs, ResponseCallback callback, String sessionToken, String cursorId) { loadNotifications(limit, cursorCreatedAtMs, callback, sessionToken, cursorId); }
    public static void fetchCreatorChannel(String sessionToken, String ownerUserId, ResponseCallback callback) { loadCreatorChannel(sessionToken, ownerUserId, callback); }
    public static void fetchCreatorPosts(String sessionToken, String creatorUserId, ResponseCallback callback) { loadCreatorPosts(sessionToken, creatorUserId, callback); }
    public static void fetchWalletProfile(String sessionToken, ResponseCallback callback) { loadWalletProfile(sessionToken, callback); }
    public static void recordShare(String sessionToken, String pageId, ResponseCallback callback) { recordEducationShare(sessionToken, pageId, callback); }
    public static void registerFcmToken(String sessionToken, String fcmToken, ResponseCallback callback) { updateFcmToken(sessionToken, fcmToken, callback); }
    /**
     * Same as requestEducationDownload: an education download request with action DOWNLOAD.
     */
    public static void requestOfflineCopy(String sessionToken, String entitlementId, String deviceId, ResponseCallback callback) { requestEducationDownload(sessionToken, entitlementId, deviceId, callback); }
    public static void sendRadioPresence(String pageId, String viewerId, String action, ResponseCallback callback) { updateRadioPresence(pageId, viewerId, action, callback); }
    public static void sendSellerOrderAction(String sessionToken, String orderId, String action, String carrier, String trackingNumber, OrderActionCallback callback) { performSellerOrderAction(sessionToken, orderId, action, carrier, trackingNumber, callback); }
    /**
     * Starts the education payment flow for the page, without a session token.
     */
    public static void startPurchase(String pageId, ResponseCallback callback) { requestEducationPayment(pageId, callback); }
}
