/*
 * Changes an offer's picked quantity from the shop row's buttons. It then redraws that row and
 * refreshes the shop's summary. When every ready voucher is picked, adding asks the backend for
 * ten more, and the offer stays locked by its loading flag until that answer is handled.
 */
package unnamed;

import android.view.View;

import tellalin.malipo.activities.SecureVoucherShopActivity;

/**
 * kind 0 takes one voucher of the offer off the order; any other kind adds one, and once every
 * ready voucher is picked it loads the next batch of ten.
 */
public final class VoucherOfferClickListener implements View.OnClickListener {
    public final MultiTypeAdapter2 adapter;
    public final VoucherOfferViewHolder holder;
    public final VoucherOffer offer;
    public final int kind;

    public VoucherOfferClickListener(MultiTypeAdapter2 adapter, VoucherOfferViewHolder holder, VoucherOffer offer, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.offer = offer;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's extra holds the shop screen and must be a SecureVoucherShopActivity.
        SecureVoucherShopActivity activity = (SecureVoucherShopActivity) adapter.extra;
        VoucherOffer offer = this.offer;
        // Clicks are ignored while a batch loads, so the quantity cannot change against a stale
        // readyNow.
        if (offer.loading) return;
        switch (this.kind) {
            case 0:
                if (offer.selected <= 0) return;
                offer.selected--;
                break;
            default:
                // For example, readyNow 10, total 25 and selected 10 requests 20 offers. That
                // click does not add to the selection.
                if (offer.selected < offer.readyNow) {
                    offer.selected++;
                } else if (offer.readyNow < offer.totalAvailable) {
                    offer.loading = true;
                    ApiClient.listVoucherOffers(activity.session.get("walletSessionToken"), activity.brand,
                            offer.readyNow + 10, new ResponseDispatcher(18, activity, offer));
                } else {
                    // Every available voucher is already picked, so there is no redraw and no
                    // summary refresh.
                    return;
                }
                break;
        }
        // The row is found by identity. If the offer has left the list, only the summary is
        // refreshed.
        int index = adapter.items.indexOf(offer);
        if (index >= 0) adapter.observers.notifyRangeChanged(index, 1);
        activity.refreshSummary();
    }
}
