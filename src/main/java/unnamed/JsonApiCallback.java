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

    @Override
    public final void onResponse(JSONObject json) {
    }

    @Override
    public final void onFailure(String message) {
    }
}
