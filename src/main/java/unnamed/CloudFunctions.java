/*
 * Static forwarders that let the live screens build a session payload and call a Cloud Function
 * through ApiClient, passing every argument unchanged.
 */
package unnamed;

import org.json.JSONObject;

/** Cloud Function calls of the live screens, made through ApiClient. */
public final class CloudFunctions {
    public static JSONObject buildSessionRequest(String sessionToken, ResponseCallback callback) {
        return ApiClient.sessionPayload(sessionToken, callback);
    }

    /**
     * Both limits are handed to ApiClient as given.
     */
    public static void invokeFunctionWithRetry(String functionName, JSONObject body, ResponseCallback callback, int timeoutMs, int maxRetryWindowMs) {
        ApiClient.invokeFunctionWithRetry(functionName, body, callback, timeoutMs, maxRetryWindowMs);
    }
}
