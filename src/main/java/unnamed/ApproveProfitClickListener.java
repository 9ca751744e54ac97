/*
 * Asks for the administrator PIN before releasing one matured investment's profit. PinCallback
 * kind 0 handles the confirmed PIN for the user selected at tap time.
 */
package unnamed;

import android.view.View;

import tellalin.malipo.activities.AdminUserControlActivity;

/** Approves the profit of one matured investment of the selected user, after the admin PIN. */
public final class ApproveProfitClickListener implements View.OnClickListener {
    public final AdminUserControlActivity activity;
    public final String investmentId;
    public final long expectedProfit;

    public ApproveProfitClickListener(AdminUserControlActivity activity, String investmentId, long expectedProfit) {
        this.activity = activity;
        this.investmentId = investmentId;
        this.expectedProfit = expectedProfit;
    }

    @Override
    public final void onClick(View view) {
        AdminUserControlActivity activity = this.activity;
        // The prompt shows the profit fixed when the listener was made, while the user id is read
        // at the moment of the tap.
        activity.showPinDialog(
                "Approve investment profit",
                "Release TZS " + AdminUserControlActivity.formatAmount(this.expectedProfit)
                        + " profit to this user? Enter your administrator wallet PIN.",
                new PinCallback(0, activity, activity.selectedUserId));
    }
}
