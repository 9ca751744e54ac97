/*
 * Click handler that calls the merchant activity's loadDashboard on every click, whatever kind it
 * was constructed with.
 */
package unnamed;

import android.view.View;

import tellalin.malipo.activities.DeveloperMerchantActivity;

/** Reloads the merchant dashboard. */
public final class RefreshClickListener implements View.OnClickListener {
    public final DeveloperMerchantActivity activity;
    public final int kind;

    public RefreshClickListener(DeveloperMerchantActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.loadDashboard();
    }
}
