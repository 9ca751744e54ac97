package unnamed;

import org.json.JSONObject;

/**
 * Result of a backend call: one success and one failure. The implementers name the two methods
 * in several ways; each default forwards to the next name of its ring, so a call under any name
 * reaches the one an implementer overrides (each implementer overrides one of each ring).
 */
public interface ResponseCallback {
    default void onSuccess(JSONObject response) {
        onResponse(response);
    }

    default void onResponse(JSONObject response) {
        onResult(response);
    }

    default void onResult(JSONObject response) {
        onMessage(response);
    }

    default void onMessage(JSONObject response) {
        handleResult(response);
    }

    default void handleResult(JSONObject response) {
        onPaymentSuccess(response);
    }

    default void onPaymentSuccess(JSONObject response) {
        onCommentsLoaded(response);
    }

    default void onCommentsLoaded(JSONObject response) {
        onSuccess(response);
    }

    default void onFailure(String message) {
        onError(message);
    }

    default void onError(String message) {
        onMessage(message);
    }

    default void onMessage(String message) {
        onPaymentError(message);
    }

    default void onPaymentError(String message) {
        onCommentsError(message);
    }

    default void onCommentsError(String message) {
        onFailure(message);
    }
}
