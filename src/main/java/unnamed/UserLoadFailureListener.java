package unnamed;

import tellalin.malipo.activities.PurchaseVoucher;
import tellalin.malipo.activities.TtclActivity;

/** kind 0: the user's balance could not be read; 1: a voucher could not be marked. */
public final class UserLoadFailureListener extends StockFailureListener {
    public UserLoadFailureListener(PurchaseVoucher activity, int kind) {
        super(activity, kind);
    }

    public UserLoadFailureListener(TtclActivity activity, int kind) {
        super(activity, kind);
    }
}
