/*
 * Routes a tap on a market center button by the action code given at construction. Code 0 reloads
 * the public markets on the activity, code 1 starts the checkout screen, and any other code starts
 * the manage screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import tellalin.malipo.activities.CreatorMarketCheckoutActivity;
import tellalin.malipo.activities.CreatorMarketManageActivity;
import tellalin.malipo.activities.CreatorMarketsActivity;

/** The market center's buttons: 0 searches, 1 creates a checkout, 2 lists the user's own. */
public final class MarketsClickListener implements View.OnClickListener {
    public final CreatorMarketsActivity activity;
    public final int action;

    public MarketsClickListener(CreatorMarketsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        CreatorMarketsActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.loadPublicMarkets();
                return;
            case 1:
                activity.startActivity(new Intent(activity, CreatorMarketCheckoutActivity.class));
                return;
            // Every code other than 0 and 1 lands here, not only 2.
            default:
                activity.startActivity(new Intent(activity, CreatorMarketManageActivity.class));
                return;
        }
    }
}
