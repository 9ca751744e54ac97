/*
 * Routes a tap on the applications screen by action code: 0 starts the settlement requests screen,
 * and any other code reloads the applications on the same activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import tellalin.malipo.activities.AdminMerchantApplicationsActivity;
import tellalin.malipo.activities.AdminSettlementRequestsActivity;

/** The applications screen's buttons: 0 opens the settlement requests, 1 reloads the list. */
public final class MerchantAppsClickListener implements View.OnClickListener {
    public final AdminMerchantApplicationsActivity activity;
    public final int action;

    public MerchantAppsClickListener(AdminMerchantApplicationsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        AdminMerchantApplicationsActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, AdminSettlementRequestsActivity.class));
                return;
            // Every code except 0 reloads, not only 1.
            default:
                activity.loadApplications();
                return;
        }
    }
}
