/*
 * Handles the positive button of the investment confirmation by opening the activity's PIN dialog
 * with a new InvestmentSubmitter. That submitter carries the same amount, days, percent and note
 * that this listener was built with, so the values pass unchanged from the confirmation to the
 * submission.
 */
package unnamed;

import android.content.DialogInterface;

import tellalin.malipo.activities.AdminUserControlActivity;

/**
 * CONTINUE of the investment confirmation: asks for the administrator PIN, and the submitter then
 * sends the investment with it.
 */
public final class InvestmentConfirmListener implements DialogInterface.OnClickListener {
    /**
     * All values are fixed at construction, so the submitter gets exactly what was passed in here,
     * even if the form is edited afterwards.
     */
    public final AdminUserControlActivity activity;
    public final long amount;
    public final int days;
    public final double percent;
    public final String note;

    public InvestmentConfirmListener(AdminUserControlActivity activity, long amount, int days, double percent, String note) {
        this.activity = activity;
        this.amount = amount;
        this.days = days;
        this.percent = percent;
        this.note = note;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A new submitter is built on each click; the dialog and which arguments are not used.
        activity.showPinDialog(
                "Confirm investment",
                "Enter your administrator wallet PIN. The backend will verify it before the investment is created.",
                new InvestmentSubmitter(activity, amount, days, percent, note));
    }
}
