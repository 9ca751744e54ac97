package unnamed;

import tellalin.malipo.activities.TellalinVoucherActivity;

/** kind 0: the balance could not be read; 1: a voucher could not be marked; 2: the purchase failed. */
public final class TellalinStockFailureListener extends StockFailureListener {
    public TellalinStockFailureListener(TellalinVoucherActivity activity, int kind) {
        super(activity, kind);
    }
}
