/*
 * Hands each backend answer to a new AdminUserControlCallback that has the same activity and kind.
 * A success goes to its onSuccess and an error goes to its onFailure, so the display logic lives
 * in one place.
 */
package unnamed;

import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.AdminUserControlActivity;

/** kind 1: answer of adminCreateInvestment for the selected user, shown as AdminUserControlCallback's kind 1. */
public final class UserWithdrawalsCallback implements ResponseCallback {
    public final AdminUserControlActivity activity;
    public final int kind;

    public UserWithdrawalsCallback(AdminUserControlActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        // A fresh delegate is built for every answer, so nothing carries over between calls.
        new AdminUserControlCallback(activity, kind).onSuccess(response);
    }

    @Override
    public final void onError(String message) {
        new AdminUserControlCallback(activity, kind).onFailure(message);
    }
}
