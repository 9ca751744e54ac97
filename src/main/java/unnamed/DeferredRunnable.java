package unnamed;

import tellalin.malipo.activities.MarketplaceHubActivity;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final MarketplaceHubActivity activity;

    public DeferredRunnable(MarketplaceHubActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                // The search or category changed: the feed is loaded again from the start.
                this.activity.reload();
                return;
            default:
                this.activity.renderProducts();
                return;
        }
    }
}
