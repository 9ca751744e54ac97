/*
 * Opens one admin screen from the voucher database screen. The target class is chosen by the kind
 * code given at construction: 0 opens transactions control, 1 VIP admin, 2 voucher submissions, 3
 * customer messages and 4 notifications.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import tellalin.malipo.activities.AdminNotificationsActivity;
import tellalin.malipo.activities.AdminVoucherSubmissionActivity;
import tellalin.malipo.activities.CustomerMessagesActivity;
import tellalin.malipo.activities.TransactionsControlActivity;
import tellalin.malipo.activities.UsersActivity;
import tellalin.malipo.activities.VipAdminActivity;
import tellalin.malipo.activities.VoucherDatabase;

public final class DatabaseClickListener implements View.OnClickListener {
    public final int kind;
    public final VoucherDatabase activity;

    public DatabaseClickListener(VoucherDatabase activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Class<?> screen;
        // Any other code, including a negative one, opens the users screen.
        switch (this.kind) {
            case 0:
                screen = TransactionsControlActivity.class;
                break;
            case 1:
                screen = VipAdminActivity.class;
                break;
            case 2:
                screen = AdminVoucherSubmissionActivity.class;
                break;
            case 3:
                screen = CustomerMessagesActivity.class;
                break;
            case 4:
                screen = AdminNotificationsActivity.class;
                break;
            default:
                screen = UsersActivity.class;
                break;
        }
        // The voucher database activity is both the context of the explicit intent and the
        // activity that starts it.
        this.activity.startActivity(new Intent(this.activity, screen));
    }
}
