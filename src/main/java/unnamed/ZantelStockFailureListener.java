package unnamed;

import tellalin.malipo.activities.ZantelActivity;

/** kind 0: the balance could not be read; 1: a voucher could not be marked; 2: the purchase failed. */
public final class ZantelStockFailureListener extends StockFailureListener {
    public ZantelStockFailureListener(ZantelActivity activity, int kind) {
        super(activity, kind);
    }
}
