package unnamed;

import org.json.JSONObject;

/**
 * The callback of requests that are sent without waiting for their answer (logout, presence,
 * discovery events, draft cancels, mic release...). The kind only says which caller sent it; every
 * reply and failure is dropped.
 */
public final class JsonApiCallback implements ResponseCallback {
    public final int kind;

    public JsonApiCallback(int kind) {
        this.kind = kind;
    }

    public final void onSuccess(JSONObject json) {
    }

    public final void onResponse(JSONObject json) {
    }

    public final void onError(String message) {
    }

    public final void onFailure(String message) {
    }
}
