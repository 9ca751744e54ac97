package unnamed;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.PurchaseVoucher;

/** An Airtel voucher could not be marked purchased. */
public final class AirtelStockFailureListener implements OnFailureListener {
    public final PurchaseVoucher activity;
    public final int kind;

    public AirtelStockFailureListener(PurchaseVoucher activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Toast.makeText(this.activity, "Something went wrong, updating voucher", Toast.LENGTH_SHORT).show();
    }
}
