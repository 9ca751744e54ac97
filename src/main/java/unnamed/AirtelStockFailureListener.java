package unnamed;

import tellalin.malipo.activities.PurchaseVoucher;

/** An Airtel voucher could not be marked purchased (kind 1). */
public final class AirtelStockFailureListener extends StockFailureListener {
    public AirtelStockFailureListener(PurchaseVoucher activity, int kind) {
        super(activity, kind);
    }
}
