/*
 * Reacts to a plan-creation answer for a PublicPlatformActivity. Success closes the dialog if it
 * is still shown, toasts the plan's duration and reloads the reusable links. Failure only toasts
 * the message and leaves the dialog open.
 */
package unnamed;

import android.app.AlertDialog;

import org.json.JSONObject;

import tellalin.malipo.activities.PublicPlatformActivity;

/** Answer of merchantCreateSubscriptionPlan: a created plan closes the dialog and the links are read again. */
public final class SubscriptionCallback implements ResponseCallback {
    public final PublicPlatformActivity activity;
    public final int durationDays;
    public final AlertDialog dialog;

    public SubscriptionCallback(PublicPlatformActivity activity, int durationDays, AlertDialog dialog) {
        this.activity = activity;
        this.durationDays = durationDays;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        // A null dialog is allowed, and the isShowing check skips a dialog the user has already
        // closed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        activity.showToast("Subscription plan created • " + durationDays + " day(s)");
        activity.loadReusableLinks();
    }

    @Override
    public final void onFailure(String message) {
        activity.showToast(message);
    }
}
