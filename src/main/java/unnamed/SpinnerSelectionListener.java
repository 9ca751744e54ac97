package unnamed;

import tellalin.malipo.activities.CreatorMarketCheckoutActivity;

/**
 * A spinner of the market checkout builder changed (run through ItemSelectionHandler kind 2):
 * kind 0 the category, whose market options are rebuilt; kind 1 the monetization, whose paid
 * fields are shown or hidden.
 */
public final class SpinnerSelectionListener implements Runnable {
    public final CreatorMarketCheckoutActivity activity;
    public final int kind;

    public SpinnerSelectionListener(CreatorMarketCheckoutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            activity.refreshCategoryOptions();
        } else {
            activity.updateMonetizationFields();
        }
    }
}
