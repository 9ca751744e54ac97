package unnamed;

import android.view.View;
import android.widget.ScrollView;

import tellalin.malipo.activities.MarketplaceHubActivity;
import tellalin.malipo.activities.MarketplaceProductActivity;
import tellalin.malipo.activities.MarketplaceSellerStoreActivity;

/**
 * Infinite scrolling of the marketplace screens, near the end of the scroll view: kind 0 draws
 * the hub's next cards or asks for its next page, kind 1 loads more product reviews, kind 2 draws
 * the seller store's next products.
 */
public final class ScrollChangeListener2 implements View.OnScrollChangeListener {
    public final Object activity;
    public final int kind;

    public ScrollChangeListener2(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ScrollView scroll = (ScrollView) view;
        if (scroll.getChildCount() == 0) {
            return;
        }
        int remaining = scroll.getChildAt(0).getHeight() - (scrollY + scroll.getHeight());
        // Within about two screen heights of the end.
        if (remaining > scroll.getHeight() * 2) {
            return;
        }
        switch (kind) {
            case 0: {
                MarketplaceHubActivity hub = (MarketplaceHubActivity) activity;
                if (hub.renderedCount < hub.products.length()) {
                    hub.renderProducts();
                } else {
                    hub.loadNextPage();
                }
                return;
            }
            case 1:
                ((MarketplaceProductActivity) activity).loadReviews();
                return;
            default:
                ((MarketplaceSellerStoreActivity) activity).renderNextPage();
        }
    }
}
