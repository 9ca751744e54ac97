/*
 * Sends a hub button tap to the sell screen (action 0) or to the orders screen. Sign-in is checked
 * first on every tap, so a signed-out user opens sign-in whatever the action.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import tellalin.malipo.activities.MarketplaceHubActivity;
import tellalin.malipo.activities.MarketplaceOrdersActivity;
import tellalin.malipo.activities.MarketplaceSellActivity;
import tellalin.malipo.activities.SignInActivity;

/**
 * The hub's two action buttons: 0 opens the sell screen, 1 the buyer's orders. A signed-out user
 * is sent to sign-in instead.
 */
public final class HubNavigationListener implements View.OnClickListener {
    public final MarketplaceHubActivity activity;
    public final int action;

    public HubNavigationListener(MarketplaceHubActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        MarketplaceHubActivity activity = this.activity;
        if (!activity.isSignedIn()) {
            activity.startActivity(new Intent(activity, SignInActivity.class));
            return;
        }
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, MarketplaceSellActivity.class));
                return;
            // Any action other than 0 opens orders, not only action 1.
            default:
                activity.startActivity(new Intent(activity, MarketplaceOrdersActivity.class));
                return;
        }
    }
}
