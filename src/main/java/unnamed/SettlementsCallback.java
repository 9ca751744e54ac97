/*
 * Adapts the ResponseCallback interface onto a SettlementRequestsCallback, sending successes to
 * onResult and failures to onMessage.
 */
package unnamed;

import org.json.JSONObject;

import tellalin.malipo.activities.AdminSettlementRequestsActivity;

/** The admin settlement list load; it is handled as SettlementRequestsCallback's list mode. */
public final class SettlementsCallback implements ResponseCallback {
    public final SettlementRequestsCallback delegate;

    public SettlementsCallback(AdminSettlementRequestsActivity activity, int mode) {
        // The delegate is built once, so every response to this callback reaches the same activity
        // and mode.
        this.delegate = new SettlementRequestsCallback(activity, mode);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        delegate.onResult(response);
    }

    @Override
    public final void onFailure(String message) {
        delegate.onMessage(message);
    }
}
