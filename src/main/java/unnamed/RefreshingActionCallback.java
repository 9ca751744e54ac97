package unnamed;

import org.json.JSONObject;

/**
 * A public platform action whose success shows a message and then runs a refresh; handled as
 * ActionCallback with the same mode, target, message and refresh.
 */
public final class RefreshingActionCallback implements ResponseCallback {
    public final ActionCallback delegate;

    public RefreshingActionCallback(int mode, Object target, String message, Runnable refresh) {
        this.delegate = new ActionCallback(mode, target, message, refresh);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        delegate.onSuccess(response);
    }

    @Override
    public final void onFailure(String message) {
        delegate.onFailure(message);
    }
}
