package unnamed;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.TellalinVoucherActivity;

/**
 * kind 0 handles the user's document: its balance is stored and shown. Any other kind follows a
 * voucher marked purchased: the selection is cleared and the stock is read again.
 */
public final class TellalinStockSuccessListener implements OnSuccessListener {
    public final TellalinVoucherActivity activity;
    public final int kind;

    public TellalinStockSuccessListener(TellalinVoucherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        TellalinVoucherActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                DocumentSnapshot document = (DocumentSnapshot) result;
                if (!document.exists()) {
                    Log.e("ContentValues", "Document does not exist");
                    Toast.makeText(activity, "User document does not exist", Toast.LENGTH_SHORT).show();
                    return;
                }
                String balance = document.getString("mainBalance");
                if (balance == null) {
                    Toast.makeText(activity, "Main balance is not available", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.session.put("mainBalance", balance);
                activity.balanceText.setText("Balance: " + balance + " TZS");
                break;
            default:
                activity.totalCostInput.setText("");
                activity.vouchers.removeIf(voucher -> ((Voucher) voucher).selected);
                activity.voucherAdapter.notifyDataChanged();
                new Handler().postDelayed(activity::reloadVouchers, 800L);
                break;
        }
    }
}
