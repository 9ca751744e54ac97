package unnamed;

import tellalin.malipo.activities.HalotelActivity;

/** kind 0: the balance could not be read; 1: a voucher could not be marked; 2: the purchase failed. */
public final class HalotelStockFailureListener extends StockFailureListener {
    public HalotelStockFailureListener(HalotelActivity activity, int kind) {
        super(activity, kind);
    }
}
