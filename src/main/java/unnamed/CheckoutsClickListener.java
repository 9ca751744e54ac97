/*
 * Takes the user from the checkout result to their checkouts, opening the market studio or the
 * general checkout list according to the flag given at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import tellalin.malipo.activities.CreatorMarketManageActivity;
import tellalin.malipo.activities.UniversalCheckoutResultActivity;
import tellalin.malipo.activities.UniversalCheckoutsActivity;

/** "My checkouts" on the checkout result: market checkouts open the market studio, others the checkout list. */
public final class CheckoutsClickListener implements View.OnClickListener {
    public final UniversalCheckoutResultActivity activity;
    public final boolean market;

    public CheckoutsClickListener(UniversalCheckoutResultActivity activity, boolean market) {
        this.activity = activity;
        this.market = market;
    }

    @Override
    public final void onClick(View view) {
        UniversalCheckoutResultActivity activity = this.activity;
        activity.startActivity(new Intent(activity, this.market ? CreatorMarketManageActivity.class : UniversalCheckoutsActivity.class));
        // The result screen is finished, so going back from the list does not return to it.
        activity.finish();
    }
}
