package unnamed;

import org.json.JSONObject;

/** The admin screens' calls to the Cloud Functions, made through ApiClient. */
public final class AdminApi {
    public static JSONObject buildSessionRequest(String sessionToken, ResponseCallback callback) {
        return ApiClient.sessionPayload(sessionToken, callback);
    }

    public static void invokeFunction(String functionName, JSONObject body, ResponseCallback callback) {
        ApiClient.invokeFunction(functionName, body, callback);
    }
}
