package unnamed;

import tellalin.malipo.activities.TigoActivity;

/** kind 0: the balance could not be read; 1: a voucher could not be marked; 2: the purchase failed. */
public final class TigoStockFailureListener extends StockFailureListener {
    public TigoStockFailureListener(TigoActivity activity, int kind) {
        super(activity, kind);
    }
}
