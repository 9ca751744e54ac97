/*
 * Makes the same showBalance call as TigoStockSuccessListener's kind 0, here with
 * PurchaseVoucher's session and balanceText.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import tellalin.malipo.activities.PurchaseVoucher;

/** kind 0 handles the user's document: its balance is stored and shown. */
public final class UserLoadSuccessListener implements OnSuccessListener {
    public final PurchaseVoucher activity;
    public final int kind;

    public UserLoadSuccessListener(PurchaseVoucher activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        VoucherPurchase.showBalance(activity, (DocumentSnapshot) result, activity.session, activity.balanceText);
    }
}
